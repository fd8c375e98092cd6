/*
 * Keeps the relay channels keyed by integer id, creating, editing, connecting and removing them
 * and writing changes through to the saved host config and the GUI handler. All channels share one
 * Netty event loop group and one local port. Connects run on short-lived daemon threads because
 * each attempt blocks until the socket opens and the verify code is written. A daemon heartbeat
 * thread pings every channel every 15 seconds, and each channel's stop callback routes ERROR to
 * checkReConnect for auto reconnection. shutdown ends the heartbeat, closes the links, releases
 * the group and clears the map.
 */
package com.norrolor.reverse_connect.common.network.host;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IChannelHandler;
import com.norrolor.reverse_connect.common.api.IViewChannelList;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.common.network.host.obj.ChannelSave;
import com.norrolor.reverse_connect.common.network.host.obj.RCCStage;
import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;
import com.norrolor.reverse_connect.common.res.RCLang;

import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class HostRCManager {
    /**
     * The heartbeat thread reads this map while callers add and remove entries, hence a concurrent
     * map. Its weakly consistent iterators allow removal during a loop, which removeAllChannel
     * relies on.
     */
    private final Map<Integer, RCChannel> channelMap = new ConcurrentHashMap<>();
    private final EventLoopGroup group;
    private final int localPort;
    private final IChannelHandler gui;
    /**
     * Heartbeat: sleeps 15 s, then asks each channel to send a ping.
     */
    private final Thread thread = new Thread(() -> {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                // 每 15 秒 Ping 一次
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                // Restores the flag the catch cleared, so the loop ends after one last ping round.
                // checkReConnect reads this same flag.
                Thread.currentThread().interrupt();
            }
            for (RCChannel value : channelMap.values()) {
                value.calculationLatency();
            }
        }
    });

    public HostRCManager(int localPort, IChannelHandler gui) {
        this.localPort = localPort;
        this.gui = gui;
        // One group serves every channel; shutdown releases it.
        group = new NioEventLoopGroup();

        thread.setName("RC-Heartbeat-packet");
        // Daemon, so it never keeps the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Last id handed out for a fresh channel. It only moves forward, so ids freed by removal come
     * back only when passed explicitly.
     */
    private int idIndex = 0;

    /**
     * Creates a channel with a fresh id and saves it; nothing is saved when the address does not
     * parse, and -1 is returned in place of the id.
     */
    public int createChannel(String name, String ip, boolean auto) {
        int id = createChannelUnsave(-1, name, ip, auto);
        if (id != -1) {
            RCConfigManager.getConfigStorge().addAndSaveHost(new ChannelSave(id, name, ip, auto));
        }
        return id;
    }

    /**
     * Builds and registers a channel without touching the saved config. An id other than -1 is
     * used as given and replaces any channel already under it, while -1 asks for a fresh id. The
     * channel goes to the GUI, and with auto set a connect starts at once.
     */
    public int createChannelUnsave(int id, String name, String ip, boolean auto) {
        SimpleAddress simpleAddress = analysisIp(ip);
        if (simpleAddress == null) {
            return -1;
        }
        int createId;
        if (id == -1) {
            // Fresh id, stepping past taken ones: with ids 1 and 2 loaded explicitly and idIndex
            // at 0, it tries 1 and 2 and settles on 3.
            while (true) {
                // 跳过已被占用的 id
                createId = ++idIndex;
                if (!channelMap.containsKey(createId)) {
                    break;
                }
            }
        } else {
            createId = id;
        }

        RCChannel rcChannel = new RCChannel(createId, group, name,
                simpleAddress.host, simpleAddress.port, localPort, gui, auto);
        // Every accepted ERROR on this channel calls back here to decide on a reconnect.
        rcChannel.setStopCallBack(unused -> checkReConnect(rcChannel));
        channelMap.put(createId, rcChannel);
        gui.addChannel(rcChannel);
        if (auto) {
            newThreadConnect(rcChannel);
        }
        return createId;
    }

    /**
     * Disconnects, then drops the entry from the saved config and the GUI. Returns false, changing
     * nothing, when the id is unknown.
     */
    public boolean removeChannel(int id) {
        RCChannel rcChannel;
        if ((rcChannel = channelMap.remove(id)) != null) {
            rcChannel.disconnect();
            RCConfigManager.getConfigStorge().removeAndSaveHost(new ChannelSave(
                    id, rcChannel.getName(), rcChannel.getIP(), rcChannel.isAuto()
            ));
            gui.deleteChannel(rcChannel);
            return true;
        }
        return false;
    }

    /**
     * Removes only channels not in SUCCESS; connected ones stay in the map, the GUI and the
     * config. The removed entries leave the config in one batch call, which is made even when the
     * list is empty.
     */
    public void removeAllChannel() {
        List<ChannelSave> channelSaves = new ArrayList<>();
        for (RCChannel value : channelMap.values()) {
            if (!value.isConnect()) {
                channelSaves.add(new ChannelSave(value.getId(), value.getName(), value.getIP(), value.isAuto()));
                channelMap.remove(value.getId());
                value.disconnect();
                gui.deleteChannel(value);
            }
        }
        RCConfigManager.getConfigStorge().removeAllSaveHost(channelSaves);
    }

    /**
     * Starts a connect thread for each channel not in SUCCESS, WAITING ones included. tryConnect
     * itself returns early when the remote link is already open.
     */
    public void connectAll() {
        for (RCChannel value : channelMap.values()) {
            if (!value.isConnect()) {
                newThreadConnect(value);
            }
        }
    }

    /**
     * 失败时返回错误信息
     */
    public String modifyChannel(int id, String name, String ip, Boolean auto) {
        // Returns null on success. A null ip keeps the address. A given ip is parsed before the id
        // lookup, so a bad address is reported even for an unknown id. A channel in SUCCESS is
        // refused, so edits apply only while it is not connected.
        SimpleAddress simpleAddress = null;
        if (ip != null) {
            simpleAddress = analysisIp(ip);
            if (simpleAddress == null) {
                return RCLang.CMD_TEXT_IP_PARSING_FAILED;
            }
        }
        RCChannel rcChannel = channelMap.get(id);
        if (rcChannel == null) {
            return RCLang.CMD_TEXT_NOTFOUND_ID;
        }
        if (rcChannel.getStage() == RCCStage.SUCCESS) {
            return RCLang.CMD_TEXT_MODIFY_AFTER_CLOSED;
        }
        // Null arguments leave the matching fields unchanged, and the saved entry is then built
        // from the channel's merged values.
        rcChannel.setInfo(name, ip == null ? null : simpleAddress.host,
                ip == null ? null : simpleAddress.port, auto);
        RCConfigManager.getConfigStorge().changeAndSaveHost(new ChannelSave(rcChannel.getId(), rcChannel.getName(), rcChannel.getIP(), rcChannel.isAuto()));
        return null;
    }

    public void modifyChannelAuto(int id, boolean auto) {
        RCChannel rcChannel = channelMap.get(id);
        if (rcChannel == null) {
            return;
        }
        // Saves with the new flag before updating the channel. setInfo with three nulls changes
        // only auto and refreshes the GUI.
        RCConfigManager.getConfigStorge().changeAndSaveHost(new ChannelSave(id, rcChannel.getName(), rcChannel.getIP(), auto));
        rcChannel.setInfo(null, null, null, auto);
    }

    /**
     * Splits at the last colon: "myhost:25565" gives host "myhost" and port 25565, "myhost" alone
     * gives port 80, and "myhost:abc" gives null.
     */
    private SimpleAddress analysisIp(String ip) {
        if (!ip.contains(":")) {
            return new SimpleAddress(ip, 80);
        } else {
            String host = ip.substring(0, ip.lastIndexOf(":"));
            int port;
            try {
                port = Integer.parseInt(ip.substring(ip.lastIndexOf(":") + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            return new SimpleAddress(host, port);
        }
    }

    private static class SimpleAddress {
        private final String host;
        private final int port;

        public SimpleAddress(String host, int port) {
            this.host = host;
            this.port = port;
        }

    }

    /**
     * Returns true as soon as the id is known, not when the connect succeeds.
     */
    public boolean connect(int id) {
        RCChannel rcChannel = channelMap.get(id);
        if (rcChannel != null) {
            newThreadConnect(rcChannel);
            return true;
        }
        return false;
    }

    /**
     * A failed tryConnect has already set ERROR. That runs checkReConnect and its 3 s wait on this
     * thread before the failure reaches the debug log.
     */
    private void newThreadConnect(RCChannel rcChannel) {
        Thread thread = new Thread(() -> {
            try {
                rcChannel.tryConnect();
            } catch (Exception e) {
                RCCore.getLogger().debug("{}:{}", RCLang.LOGGER_CONNECT_ERROR, e.getMessage());
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs on the thread that set ERROR. Only auto channels reconnect, and not after shutdown has
     * interrupted the heartbeat thread. The 3 s wait spaces the attempts; a channel disconnected or
     * removed meanwhile has left ERROR and is not reconnected.
     */
    private void checkReConnect(RCChannel rcChannel) {
        if (rcChannel.isAuto() && !thread.isInterrupted()) {
            RCCore.getLogger().debug("[{}]{}", rcChannel.getIP(), RCLang.LOGGER_RECONNECT_IN_3S);
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
                return;
            }
            if (rcChannel.getStage() == RCCStage.ERROR) newThreadConnect(rcChannel);
        }
    }

    /**
     * Sets STOP, after which setStage ignores ERROR, so no reconnect follows; the channel stays
     * registered.
     */
    public boolean disconnect(int id) {
        RCChannel rcChannel = channelMap.get(id);
        if (rcChannel != null) {
            rcChannel.disconnect();
            return true;
        }
        return false;
    }

    public void disconnectAll() {
        channelMap.forEach((id, rcChannel) -> rcChannel.disconnect());
    }

    /**
     * After binding, re-adds every existing channel so the view also lists channels created before
     * it was bound.
     */
    public void bindView(IViewChannelList viewChannelList) {
        gui.bindView(viewChannelList);
        for (RCChannel value : channelMap.values()) {
            gui.addChannel(value);
        }
    }

    public void unBindView() {
        gui.unBind();
    }

    /**
     * Interrupts the heartbeat first so a checkReConnect running while the links close sees the
     * flag and skips reconnecting. Channels are disconnected before the group shuts down, and the
     * config storage is closed last.
     */
    public void shutdown() {
        thread.interrupt();
        disconnectAll();
        group.shutdownGracefully();
        gui.unBind();
        channelMap.clear();
        RCConfigManager.getConfigStorge().closeHost();
    }

    public void foreachChannel(Consumer<RCChannel> consumer) {
        for (RCChannel value : channelMap.values()) {
            consumer.accept(value);
        }
    }

    public boolean channelIsEmpty() {
        return channelMap.isEmpty();
    }

    /**
     * Ids as strings, in the map's unspecified iteration order.
     */
    public List<String> getChannelIdStrList() {
        List<String> r = new ArrayList<>();
        for (Integer i : channelMap.keySet()) {
            r.add(String.valueOf(i));
        }
        return r;
    }
}
