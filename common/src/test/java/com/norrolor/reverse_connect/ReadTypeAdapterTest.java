/*
 * Checks that SendUtils.ReadTypeAdapter cuts a byte stream into typed frames. Each test feeds
 * bytes built by frame into one adapter. The collect callback records each delivered frame as
 * "type:payload" in frames and releases its buffer.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.network.SendUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ReadTypeAdapterTest {
    private final EmbeddedChannel channel = new EmbeddedChannel();
    private final SendUtils.ReadTypeAdapter adapter = new SendUtils.ReadTypeAdapter();
    private final List<String> frames = new ArrayList<>();
    private final SendUtils.IReadTypeCallBack collect = (buffer, type) -> {
        frames.add(type + ":" + buffer.toString(StandardCharsets.UTF_8));
        buffer.release();
    };

    /**
     * The length field counts the type byte plus the payload. For example, type 0 with "hello"
     * gives a length of 6 and 10 bytes in all.
     */
    private static ByteBuf frame(int type, String payload) {
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        return Unpooled.buffer().writeInt(1 + bytes.length).writeByte(type).writeBytes(bytes);
    }

    @Test
    void frameSplitAcrossReadsIsReassembled() {
        ByteBuf whole = frame(0, "hello");
        // The 10 bytes arrive as 3, 4 and 3. The first read ends inside the length field and the
        // second inside the payload, so nothing is delivered before the last read.
        adapter.readTypeData(whole.readSlice(3), channel, collect);
        adapter.readTypeData(whole.readSlice(4), channel, collect);
        assertEquals(List.of(), frames);
        adapter.readTypeData(whole, channel, collect);
        assertEquals(List.of("0:hello"), frames);
    }

    @Test
    void twoFramesInOneReadAreBothDelivered() {
        // The second frame has an empty payload, so its length is 1 and it is recorded as "1:".
        adapter.readTypeData(Unpooled.wrappedBuffer(frame(0, "data"), frame(1, "")), channel, collect);
        assertEquals(List.of("0:data", "1:"), frames);
    }

    @Test
    void nonPositiveLengthIsRefused() {
        assertThrows(IllegalStateException.class,
                () -> adapter.readTypeData(Unpooled.buffer().writeInt(0).writeByte(3), channel, collect));
    }
}
