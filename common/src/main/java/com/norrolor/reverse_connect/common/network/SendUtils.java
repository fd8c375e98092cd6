/*
 * Frames typed messages on Netty channels and rebuilds them on receipt. sendTypeBuf writes a
 * 4-byte length covering the type byte plus payload, then the type, then the payload.
 * ReadTypeAdapter collects incoming chunks in a cache, parses that header, and hands each complete
 * frame to an IReadTypeCallBack. An adapter keeps state for one byte stream, and clear() releases
 * its cache.
 */
package com.norrolor.reverse_connect.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;

public class SendUtils {

    /**
     * A null channel is silently skipped. A null buf sends a frame holding only the type: length 1
     * plus the type byte, 5 bytes in all.
     */
    public static void sendTypeBuf(Channel channel, byte type, ByteBuf buf){
        if(channel == null) return;

        ByteBuf buffer;

        if(buf == null){
            buffer = channel.alloc().buffer(5);
            buffer.writeInt(1);
            buffer.writeByte(type);
        }else{
            buffer = channel.alloc().buffer(5 + buf.readableBytes());
            buffer.writeInt(1 + buf.readableBytes());
            buffer.writeByte(type);
            // Advances buf's reader index; buf is not released here.
            buffer.writeBytes(buf);
        }

        channel.writeAndFlush(buffer);
    }

    public static class ReadTypeAdapter{
        /**
         * A value of -1 means the next length header is still unread.
         */
        private int readSize = -1;
        private ByteBuf cacheBuf = null;

        public void readTypeData(ByteBuf buf, Channel channel, IReadTypeCallBack cacheBufCallBack) {
            if (this.cacheBuf == null){
                this.cacheBuf = channel.alloc().buffer(buf.readableBytes());
            }

            if (buf.readableBytes() > 0) {
                this.cacheBuf.writeBytes(buf);
            }

            // Extracts several frames from one chunk. Exactly 4 leftover bytes end the loop and
            // wait for the next call.
            do {
                if(readSize == -1){
                    // wait until the whole length header has arrived
                    if (this.cacheBuf.readableBytes() < 4) return;
                    this.readSize = this.cacheBuf.readInt();
                    // A length below 1 cannot hold the type byte, so state is reset before
                    // throwing.
                    if (this.readSize < 1) {
                        int size = this.readSize;
                        this.readSize = -1;
                        clear();
                        throw new IllegalStateException("Invalid frame length: " + size);
                    }
                }

                // If the frame is incomplete, readSize stays set so the header isn't read twice.
                if (this.cacheBuf.readableBytes() >= this.readSize) {
                    ByteBuf nowBuf = channel.alloc().buffer(this.readSize);
                    this.cacheBuf.readBytes(nowBuf);
                    byte type = nowBuf.readByte();

                    this.readSize = -1;

                    // The callback gets nowBuf with the type byte already consumed, and nowBuf is
                    // not released here.
                    cacheBufCallBack.accept(nowBuf, type);

                    // A cache that has grown past 1 MiB is copied into a small new buffer to free
                    // memory; a smaller one is just compacted.
                    if (this.cacheBuf.capacity() > 1024 * 1024) {
                        ByteBuf newBuf = channel.alloc().buffer(1024);
                        newBuf.writeBytes(this.cacheBuf);
                        this.cacheBuf.release();
                        this.cacheBuf = newBuf;
                    } else {
                        this.cacheBuf.discardReadBytes();
                    }
                }
            } while (this.cacheBuf != null && this.cacheBuf.readableBytes() > 4 && readSize == -1);
        }

        public void clear(){
            if(this.cacheBuf != null){
                this.cacheBuf.release();
                this.cacheBuf = null;
            }
        }
    }

    public interface IReadTypeCallBack{
        void accept(ByteBuf buffer, byte type);
    }
}
