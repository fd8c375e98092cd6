/*
 * Holds the mod's process-wide static state: the logger, the Minecraft operator, the shared
 * resource object, and at most one host manager and one remote manager. init must run first,
 * because getLogger returns null before it and i18nFormat and loadRes call through the operator.
 * createHostRC builds a HostRCManager wired to a new HostBridge, rereads the host config and
 * recreates every saved channel. createRemoteRC builds a RemoteRCManager wired to a new
 * RemoteBridge, rereads the remote config, applies its port and starts the server if the config
 * says so. The clear methods shut a manager down and drop it, so the next create call builds a
 * fresh one.
 */
package com.norrolor.reverse_connect.common;

import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCConfigStorge;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.IRcServerConfigHandler;
import com.norrolor.reverse_connect.common.bridge.HostBridge;
import com.norrolor.reverse_connect.common.bridge.RemoteBridge;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.common.network.host.HostRCManager;
import com.norrolor.reverse_connect.common.network.host.obj.ChannelSave;
import com.norrolor.reverse_connect.common.network.host.obj.ClientConfig;
import com.norrolor.reverse_connect.common.network.remote.RemoteRCManager;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;
import com.norrolor.reverse_connect.common.res.RCLang;
import com.norrolor.reverse_connect.common.res.RCResource;

import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.Logger;

/**
 * @description RC 核心，控制 rc 生命周期，连接 RC 与其他模块
 */
public class RCCore {
    public static final String MOD_ID = "reverse_connect";
    public static final String MOD_NAME = "ReverseConnect";
    public static final String VERSION = "1.1.0";
    private static Logger logger;

    public static Logger getLogger() {
        return logger;
    }

    /**
     * UTF-8 is named explicitly, so the bytes are the same whatever the platform's default charset
     * is.
     */
    public static final byte[] VERIFY_CODE = MOD_ID.getBytes(StandardCharsets.UTF_8);

    /**
     * Both managers stay null until their create method runs and become null again after their
     * clear method, so callers of the getters must handle null.
     */
    private static HostRCManager hostRCManager = null;
    private static RemoteRCManager remoteRCManager = null;
    private static IMinecraftOperator operator;
    private static RCResource resource;

    public static HostRCManager getHostRCManager() {
        return hostRCManager;
    }

    public static RemoteRCManager getRemoteRCManager() {
        return remoteRCManager;
    }

    public static void init(IMinecraftOperator operator) {
        RCCore.logger = operator.getLogger();
        RCCore.operator = operator;
        RCCore.resource = new RCResource();
    }

    /**
     * 创建一个 HostRC
     * @param localPort minecraft服务器端口
     */
    public static void createHostRC(int localPort) {
        // The language reload happens before the null check, so it still runs when a host manager
        // already exists and the method returns early.
        reloadLang();
        // A repeated call keeps the existing manager, and the localPort passed to that later call
        // is ignored.
        if (RCCore.hostRCManager != null) return;
        HostBridge hostBridge = new HostBridge();
        RCCore.hostRCManager = new HostRCManager(localPort, hostBridge);
        IRCConfigStorge configStorge = RCConfigManager.getConfigStorge();
        // The host config is reread before getHost, so the channel list comes from the freshly
        // loaded config.
        configStorge.reloadHost();

        ClientConfig host = configStorge.getHost();
        // Every channel stored in the host config is recreated with its stored id, name, ip and
        // auto flag; an empty list creates no channels.
        for (ChannelSave channel : host.getIps()) RCCore.hostRCManager.createChannelUnsave(channel.getId(), channel.getName(), channel.getIp(), channel.isAuto());
    }

    /**
     * 清除HostRC
     */
    public static void clearHostRc() {
        if (RCCore.hostRCManager != null) {
            RCCore.hostRCManager.shutdown();
            RCCore.hostRCManager = null;
        }
    }

    /**
     * 创建一个 RemoteRC 服务器
     * @param operator minecraft事件操作者
     */
    public static void createRemoteRC(IRcServerConfigHandler operator) {
        // When a remote manager already exists, only its operator is replaced; the config is not
        // reread and the server is not started again.
        if (remoteRCManager != null) {
            remoteRCManager.setMcOperator(operator);
            return;
        }
        RemoteBridge remoteBridge = new RemoteBridge();
        remoteRCManager = new RemoteRCManager(remoteBridge, operator);
        RCConfigManager.getConfigStorge().reloadRemote();
        ServerConfig remote = RCConfigManager.getConfigStorge().getRemote();
        remoteRCManager.setPortUnSave(remote.getPort(), true);
        // The server starts right away only when the config's auto flag is set; otherwise it stays
        // stopped until something else starts it.
        if (remote.isAuto()) remoteRCManager.startRCServer();
    }

    /**
     * 清空 RemoteRC 服务器
     */
    public static void clearRemoteRc() {
        // shutdown runs before the field is cleared, so a later createRemoteRC never finds a
        // manager that is still running.
        if (remoteRCManager != null) {
            remoteRCManager.shutdown();
            remoteRCManager = null;
        }
    }

    /**
     * This throws NullPointerException if init has not run yet, because operator is still null;
     * loadRes below works the same way.
     */
    public static String i18nFormat(String key) {
        return operator.i18nFormat(key);
    }

    public static IRCRes loadRes(String path) {
        return operator.loadRes(path);
    }

    public static RCResource getResource() {
        return resource;
    }

    public static void reloadLang() {
        RCLang.reloadLang();
    }
}
