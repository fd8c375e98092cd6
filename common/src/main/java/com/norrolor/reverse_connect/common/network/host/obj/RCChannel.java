package com.norrolor.reverse_connect.common.network.host.obj;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IChannelHandler;
import com.norrolor.reverse_connect.common.exception.RCConnectException;
import com.norrolor.reverse_connect.common.network.SendUtils;
import com.norrolor.reverse_connect.common.res.RCLang;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.function.Consumer;

public class RCChannel {
    private final int id;
    private Bootstrap localBootstrap;
    /**
     * Opened on the first data from the server and cleared when that link closes, so later data
     * opens it again.
     */
    private Channel localChannel;
    /**
     * Set only after the connect completes in tryConnect, and cleared when the link closes. The
     * handler compares against it to tell the two links apart.
     */
    private Channel remoteChannel;
    /**
     * Kept so disconnect can cancel a connect that is still pending.
     */
    private ChannelFuture futureRemote;

    private String name;
    private String host;
    private int port;
    private final int localPort;
    /**
     * Starts at STOP, so a channel that never connected reads as stopped.
     */
    private RCCStage stage = RCCStage.STOP;
    private final IChannelHandler gui;
    private final EventLoopGroup group;
    private boolean auto;
    /**
     * 延迟（ms）
     */
    private volatile int latency = 0;
    /**
     * 记录 Ping 发送时间
     */
    private volatile long sendPingTime = -1;

    /**
     * A null or empty name becomes the localized unnamed label.
     */
    public RCChannel(int id, EventLoopGroup group, String name, String host, int port, int localPort, IChannelHandler gui, boolean auto) {
        this.id = id;
        this.gui = gui;
        this.auto = auto;
        if (name == null || name.isEmpty()) {
            this.name = RCLang.GUI_UNNAMED;
        } else {
            this.name = name;
        }
        this.host = host;
        this.port = port;
        this.localPort = localPort;
        this.group = group;
    }

    /**
     * Ping
     */
    public void calculationLatency() {
        // Pings only an open remote link. A newer ping overwrites the send time, so latency is
        // measured from the latest one.
        if (remoteChannel != null && remoteChannel.isOpen()) {
            sendPingTime = System.nanoTime();
            // 类型 1：Ping
            SendUtils.sendTypeBuf(remoteChannel, (byte) 1, null);
        }
    }

    /**
     * Pong
     */
    public void updateLatency() {
        // Converts nanoseconds to milliseconds: a ping sent at 2,000,000,000 ns and answered at
        // 2,045,000,000 ns gives 45 ms.
        latency = (int) ((System.nanoTime() - sendPingTime) / 1000000);
        // 更新到 gui
        gui.onChangeInfo(this);
        sendPingTime = -1;
    }

    /**
     * Adds the given handler instance to the pipeline of each connection this bootstrap opens.
     * TCP_NODELAY sends small frames without Nagle buffering.
     */
    private Bootstrap createBootstrap(EventLoopGroup group, Interconnector interconnector) {
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.group(group)
                .channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(interconnector);
                    }
                })
                .option(ChannelOption.TCP_NODELAY, true);
        return bootstrap;
    }

    /**
     * Does nothing while the remote link is open. Blocks the caller until the socket connects and
     * the verify code is flushed. SUCCESS comes later, from the handler, when the server replies
     * with type 3.
     */
    public void tryConnect() throws InterruptedException, RCConnectException {
        if (remoteChannel != null && remoteChannel.isOpen()) {
            return;
        }
        // WAITING must come first. From STOP, setStage drops ERROR, so a failure below would
        // otherwise leave the stage unchanged and start no reconnect.
        setStage(RCCStage.WAITING);
        Bootstrap remoteBootstrap = createBootstrap(group, new Interconnector(this));
        try {
            RCCore.getLogger().debug("{} {}:{}", RCLang.LOGGER_TRY_CONNECT, host, port);
            // 连接到远程服务器并获取Channel
            futureRemote = remoteBootstrap.connect(host, port);
            futureRemote.sync();
            remoteChannel = futureRemote.channel();
            RCCore.getLogger().debug(RCLang.LOGGER_SEND_VERIFY);
            remoteChannel.writeAndFlush(Unpooled.copiedBuffer(RCCore.VERIFY_CODE)).sync();
        } catch (InterruptedException e) {
            setStage(RCCStage.ERROR.setMsg(RCLang.CONNECTION_INTERRUPT));
            throw e;
        } catch (Exception e) {
            setStage(RCCStage.ERROR.setMsg(RCLang.CONNECTION_ERROR));
            throw new RCConnectException(RCLang.CONNECTION_ERROR, e);
        }
    }

    public void disconnect() {
        // Both links are read once: closing them clears the fields from the event loop meanwhile.
        Channel remote = remoteChannel;
        // No remote link yet, so cancel a connect still pending.
        if (remote == null) {
            if (futureRemote != null && !futureRemote.isDone()) {
                futureRemote.cancel(true);
            }
        } else if (remote.isOpen()) {
            // 类型 2：通知断开
            SendUtils.sendTypeBuf(remote, (byte) 2, null);
            remote.close();
        }
        Channel local = localChannel;
        if (local != null && local.isOpen()) {
            local.flush();
            local.close();
        }
        // STOP is set last and makes setStage ignore any later ERROR from the closing links.
        setStage(RCCStage.STOP);
    }

    /**
     * Only SUCCESS counts; WAITING and ERROR read as not connected.
     */
    public boolean isConnect() {
        return stage == RCCStage.SUCCESS;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getLocalPort() {
        return localPort;
    }

    public Channel getLocalChannel() {
        return localChannel;
    }

    public Channel getRemoteChannel() {
        return remoteChannel;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public RCCStage getStage() {
        return stage;
    }

    /**
     * The host:port form, which is the address saved for this channel.
     */
    public String getIP() {
        return host + ":" + port;
    }

    public int getLatency() {
        return latency;
    }

    public void setStage(RCCStage stage) {
        // 已停止时忽略错误状态
        if (this.stage == RCCStage.STOP && stage == RCCStage.ERROR) {
            return;
        }
        // Every accepted call notifies the GUI, even one that repeats the stage. The callback runs
        // on the caller's thread: a connect thread in tryConnect, or the event loop in
        // closeRemoteChannel.
        this.stage = stage;
        gui.onChangeStage(this);
        if (stage == RCCStage.ERROR && stopCallBack != null) {
            stopCallBack.accept(null);
        }
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 任意参数为null则不更改
     */
    public void setInfo(String name, String host, Integer port, Boolean auto) {
        if (name != null) {
            this.name = name;
        }
        if (host != null) {
            this.host = host;
        }
        if (port != null) {
            this.port = port;
        }
        if (auto != null) {
            this.auto = auto;
        }
        // The GUI is refreshed even when every argument is null.
        gui.onChangeInfo(this);
    }

    public int getId() {
        return id;
    }

    /**
     * Called with null on each accepted ERROR. Stays null until the owner supplies one.
     */
    private Consumer<Void> stopCallBack = null;

    public void setStopCallBack(Consumer<Void> stopCallBack) {
        this.stopCallBack = stopCallBack;
    }

    /**
     * Each connection gets its own instance: tryConnect makes one for the remote link and
     * forwardLocalChannel a new one for the local link, each with its own frame reader.
     */
    private static class Interconnector extends ChannelInboundHandlerAdapter {
        private final RCChannel rcChannel;

        public Interconnector(RCChannel rcChannel) {
            this.rcChannel = rcChannel;
        }

        /**
         * 连接成功但是还没发验证码
         */
        @Override
        public void channelActive(ChannelHandlerContext ctx) {

        }

        private final SendUtils.ReadTypeAdapter readTypeAdapter = new SendUtils.ReadTypeAdapter();

        /**
         * 读取到信息,然后分发
         */
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            // Messages that are not buffers pass on untouched.
            if (!(msg instanceof ByteBuf)) {
                ctx.fireChannelRead(msg);
                return;
            }
            ByteBuf buf = (ByteBuf) msg;
            // From the remote link, typed frames are decoded. Anything else came from the local
            // link and is wrapped as type 0 for the server.
            if (ctx.channel() == rcChannel.remoteChannel) {
                // 从 server 端拿到数据；类型 0：数据，1：Pong，3：验证成功
                readTypeAdapter.readTypeData(buf, rcChannel.remoteChannel, (nowBuf, type) -> {
                    if (type == 0) {
                        forwardLocalChannel(nowBuf);
                    } else if (type == 1) {
                        rcChannel.updateLatency();
                        nowBuf.release();
                    } else if (type == 3) {
                        rcChannel.setStage(RCCStage.SUCCESS);
                    }
                });
            } else {
                SendUtils.sendTypeBuf(rcChannel.remoteChannel, (byte) 0, buf);
            }
            // Released once dispatch returns, in both branches.
            buf.release();
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            // A closed local link leaves the remote link up, and the next type 0 data reopens the
            // local side.
            if (ctx.channel() == rcChannel.remoteChannel) {
                // 断开 remote 时同时关闭 local
                closeRemoteChannel();
            } else {
                closeLocalChannel();
            }
        }

        private void forwardLocalChannel(Object buf) {
            // 如果本地还没连接就连接
            if (rcChannel.localChannel == null) {
                rcChannel.localBootstrap = rcChannel.createBootstrap(rcChannel.group, new Interconnector(rcChannel));
                // Blocks until the local connection opens. If interrupted, localChannel stays null
                // and writeToLocal writes nothing.
                try {
                    RCCore.getLogger().debug(RCLang.LOGGER_FORWARD_GAME_PING);

                    ChannelFuture localFuture = rcChannel.localBootstrap.connect("127.0.0.1", rcChannel.localPort).sync();
                    rcChannel.localChannel = localFuture.channel();
                } catch (InterruptedException ignored) {
                }
            }
            writeToLocal(buf);
        }

        private void writeToLocal(Object buf) {
            if (rcChannel.localChannel != null) {
                rcChannel.localChannel.writeAndFlush(buf);
            }
        }

        private void closeLocalChannel() {
            if (rcChannel.localChannel != null) {
                try {
                    if (rcChannel.localChannel.isOpen()) {
                        rcChannel.localChannel.close();
                    }
                } catch (Exception ignore) {
                } finally {
                    // Cleared in finally, even if close threw, so the next data opens a fresh
                    // local connection.
                    rcChannel.localChannel = null;
                }
            }
            RCCore.getLogger().debug(RCLang.LOGGER_LOCAL_GAME_DISCONNECT);
        }

        /**
         * Nulls remoteChannel and sets ERROR with the interrupt message, which runs the stop
         * callback unless the stage is STOP. Then it resets the frame reader and closes the local
         * side.
         */
        private void closeRemoteChannel() {
            if (rcChannel.remoteChannel != null) {
                try {
                    if (rcChannel.remoteChannel.isOpen()) {
                        rcChannel.remoteChannel.close();
                    }
                } catch (Exception ignore) {
                } finally {
                    rcChannel.remoteChannel = null;
                    rcChannel.setStage(RCCStage.ERROR.setMsg(RCLang.CONNECTION_INTERRUPT));
                }
            }
            readTypeAdapter.clear();
            closeLocalChannel();
            RCCore.getLogger().debug(RCLang.LOGGER_SERVER_DISCONNECT);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // closeRemoteChannel runs in both branches, so a local error also ends the remote
            // link. After a remote error the second call finds the field already null and only
            // resets the reader and the local side.
            RCCore.getLogger().warn("{} {}", RCLang.LOGGER_CONNECT_INACTIVE, cause.getMessage());
            if (ctx.channel() == rcChannel.remoteChannel) {
                rcChannel.gui.onChangeStage(rcChannel);
                closeRemoteChannel();
            } else {
                rcChannel.localChannel = null;
            }
            closeRemoteChannel();
            ctx.close();
        }
    }
}
