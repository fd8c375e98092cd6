/*
 * Relays TCP traffic with Netty between one verified host connection and one game connection.
 * startRCServer checks the port, then binds on a new thread; each accepted connection gets its own
 * Interconnector, but the pair lives in static fields shared by all of them. Host data arrives as
 * typed messages, and game bytes go back to the host as type 0. Port and auto-start changes are
 * stored through RCConfigManager (setPortUnSave excepted) and pushed to the gui, which also gets a
 * RemoteRCStage on every start, failed start or stop.
 */
package com.norrolor.reverse_connect.common.network.remote;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IConfigHandler;
import com.norrolor.reverse_connect.common.api.IRcServerConfigHandler;
import com.norrolor.reverse_connect.common.api.IViewConfig;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.common.network.SendUtils;
import com.norrolor.reverse_connect.common.network.remote.obj.RemoteRCStage;
import com.norrolor.reverse_connect.common.res.RCLang;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;

public class RemoteRCManager {

    private final IConfigHandler gui;

    private int port = 0;
    private EventLoopGroup group;
    /**
     * Static, so the class holds one bound server channel; bindView reports the server as running
     * exactly when this is non-null.
     */
    private static Channel serverChannel = null;
    private IRcServerConfigHandler mcOperator;
    /**
     * Result of the last checkPortInUse; it is copied into every RemoteRCStage sent to the gui.
     */
    private boolean portEnable = true;

    public RemoteRCManager(IConfigHandler gui, IRcServerConfigHandler mcOperator) {
        this.gui = gui;
        this.mcOperator = mcOperator;
    }

    /**
     * Binding happens on a new thread so the caller does not block on sync(). Success or failure
     * is reported through onServerStageChange from that thread; a port in use is reported at once
     * and nothing is bound.
     */
    public void startRCServer() {
        RCCore.getLogger().debug(RCLang.LOGGER_START_RC_SERVICE);
        checkPortInUse();
        if (!portEnable) {
            RCCore.getLogger().error("{}：{}", RCLang.LOGGER_START_FAIL, RCLang.LOGGER_PORT_DISABLE);
            gui.onServerStageChange(new RemoteRCStage(false, portEnable));
            return;
        }
        // Each start makes a fresh group; the bind failure path, stopRCServer and shutdown shut it
        // down.
        group = new NioEventLoopGroup();
        new Thread(() -> {
            ServerBootstrap bootstrap = new ServerBootstrap();
            bootstrap.group(group)
                    .channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new Interconnector());
                        }
                    });
            try {
                // sync() blocks this worker thread until the bind finishes and throws if it fails,
                // which leads into the catch below.
                serverChannel = bootstrap.bind(port).sync().channel();
                gui.onServerStageChange(new RemoteRCStage(true, portEnable));
            } catch (Exception e) {
                RCCore.getLogger().error("{}：{}", RCLang.LOGGER_START_FAIL, e.getMessage());
                group.shutdownGracefully();
                gui.onServerStageChange(new RemoteRCStage(false, portEnable));
            }
        }).start();
    }

    /**
     * Changes the live port without persisting it. mcOperator is told the old and new port before
     * the field is overwritten; with sync the stored remote config is pushed to the gui.
     */
    public void setPortUnSave(final int port, boolean sync) {
        if (mcOperator != null) {
            mcOperator.onServerPortChange(this.port, port);
        }
        this.port = port;
        if (sync)
            gui.onConfigChange(RCConfigManager.getConfigStorge().getRemote());
    }

    public void stopRCServer() {
        if (serverChannel != null) {
            serverChannel.close();
            serverChannel = null;

            if (group != null) {
                group.shutdownGracefully();
            }
        }
        gui.onServerStageChange(new RemoteRCStage(false, portEnable));
    }

    public void setAutoStart(boolean auto) {
        RCConfigManager.getConfigStorge().changeAutoRemote(auto);
        gui.onConfigChange(RCConfigManager.getConfigStorge().getRemote());
    }

    public void setPort(int port) {
        setPort(port, true);
    }

    /**
     * Persists after setPortUnSave so mcOperator sees the old-to-new change, then rechecks
     * availability so portEnable matches the new port for the next start or stage report.
     */
    public void setPort(int port, boolean sync) {
        setPortUnSave(port, sync);
        RCConfigManager.getConfigStorge().changePortRemote(port);
        checkPortInUse();
    }

    public void setMcOperator(IRcServerConfigHandler mcOperator) {
        this.mcOperator = mcOperator;
    }

    /**
     * Sends the newly bound view the stored config and the current running and port state at once,
     * rather than waiting for the next change.
     */
    public void bindView(IViewConfig viewConfig) {
        gui.bindView(viewConfig);
        gui.onConfigChange(RCConfigManager.getConfigStorge().getRemote());
        gui.onServerStageChange(new RemoteRCStage(serverChannel != null, portEnable));
    }

    public void unBindView() {
        gui.unBind();
    }

    public void shutdown() {
        gui.unBind();
        if (group != null) {
            group.shutdownGracefully();
        }
        RCConfigManager.getConfigStorge().closeRemote();
    }

    /**
     * Probes the port by opening a ServerSocket on it and closing it at once; any IOException,
     * such as the port being taken, marks it unusable. With port 0 the socket takes any free port,
     * so the check passes.
     */
    public void checkPortInUse() {
        try (ServerSocket serverSocket = new ServerSocket(port)) {
            serverSocket.setReuseAddress(true);
            portEnable = true;
        } catch (IOException e) {
            portEnable = false;
        }
    }

    public int getPort() {
        return port;
    }

    //connect remote and local
    private static class Interconnector extends ChannelInboundHandlerAdapter {
        /**
         * The verified host connection, static so every per-connection handler sees it; null until
         * some connection sends the verify code, and cleared again by closeRCChannel.
         */
        private static Channel rcChannel;
        /**
         * The first connection to become active after the host is verified; while it is set, any
         * further new connection is disconnected.
         */
        private static Channel gameChannel;


        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            // Connections that open before a host is verified are left alone and may still become
            // the host by sending the code.
            if (rcChannel != null) {
                if (gameChannel == null) {
                    RCCore.getLogger().debug(RCLang.LOGGER_SETUP_GAME_CHANNEL);
                    gameChannel = ctx.channel();
                } else {
                    ctx.channel().disconnect();
                }
            }
        }

        private final SendUtils.ReadTypeAdapter readTypeAdapter = new SendUtils.ReadTypeAdapter();

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof ByteBuf)) {
                ctx.fireChannelRead(msg);
                return;
            }
            ByteBuf buf = (ByteBuf) msg;

            if (rcChannel == null) {
                // Before verification, the whole readable content of this one read is compared
                // with VERIFY_CODE, so the code must arrive alone in a single read; the bytes are
                // consumed either way.
                byte[] data = new byte[buf.readableBytes()];
                buf.readBytes(data);
                if (Arrays.equals(data, RCCore.VERIFY_CODE)) {
                    rcChannel = ctx.channel();

                    RCCore.getLogger().debug(RCLang.LOGGER_VERIFICATION_SUCCESS);
                    // Answers the newly verified host with a type 3 message that carries no
                    // payload.
                    SendUtils.sendTypeBuf(rcChannel, (byte) 3, null);
                } else {
                    RCCore.getLogger().debug("{} {}", RCLang.LOGGER_VERIFICATION_FAIL, data.length);
                }

            } else {
                if (ctx.channel() == rcChannel) {
                    //type 0 forwards data to the game, 1 is answered back, 2 closes the host channel
                    readTypeAdapter.readTypeData(buf, rcChannel, (nowBuf, type) -> {
                        if (type == 0) {
                            forwardGameChannel(nowBuf);
                        } else if (type == 1) {
                            SendUtils.sendTypeBuf(rcChannel, (byte) 1, null);
                            // Nothing else consumes a type 1 buffer, so it is released here. A
                            // type 0 buffer goes to writeAndFlush, which releases it after
                            // writing, or is released when no game channel is connected.
                            nowBuf.release();
                        } else if (type == 2) {
                            closeRCChannel();
                        }
                    });
                } else if (ctx.channel() == gameChannel) {
                    // Game bytes go to the host wrapped as type 0. Data from a connection that is
                    // neither host nor game is dropped.
                    SendUtils.sendTypeBuf(rcChannel, (byte) 0, buf);
                }
            }

            // The incoming buffer is released here once on every ByteBuf path.
            buf.release();
        }


        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            // Losing the host tears down the pair; losing the game only frees the game slot for
            // the next connection.
            if (ctx.channel() == rcChannel) {
                closeRCChannel();
            } else if (ctx.channel() == gameChannel) {
                if (gameChannel != null) {
                    if (gameChannel.isOpen()) {
                        gameChannel.close();
                    }
                    gameChannel = null;
                }
                RCCore.getLogger().debug(RCLang.LOGGER_GAME_CHANNEL_DISCONNECT);
            }
        }

        /**
         * Closes host and game, ignoring errors, and finally clears both so a new connection can
         * verify as host. It runs for type 2 messages, host inactivity and host errors, so a
         * repeated call only clears the decoder and logs.
         */
        private void closeRCChannel() {
            if (rcChannel != null) {
                try {
                    if (rcChannel.isOpen()) {
                        rcChannel.close();
                    }
                    if (gameChannel != null && gameChannel.isOpen()) {
                        gameChannel.close();
                    }
                } catch (Exception e) {

                } finally {
                    rcChannel = null;
                    gameChannel = null;
                }
            }
            readTypeAdapter.clear();
            RCCore.getLogger().debug(RCLang.LOGGER_HOST_DISCONNECT);
        }

        /**
         * Without a game connection nothing else would release a type 0 buffer, so it is released
         * here.
         */
        private void forwardGameChannel(ByteBuf buf) {
            if (gameChannel != null) {
                writeToLocal(buf);
            } else {
                buf.release();
            }
        }

        private void writeToLocal(Object buf) {
            if (gameChannel != null) {
                gameChannel.writeAndFlush(buf);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // An error on the host ends the whole pair; the failing channel is closed in every
            // case.
            if (ctx.channel() == rcChannel) {
                closeRCChannel();
            }
            RCCore.getLogger().warn("{} {}", RCLang.LOGGER_CONNECT_INACTIVE, cause.getMessage());
            ctx.close();
        }


    }

}
