package com.norrolor.reverse_connect.common.api;

/**
 * @description 控制服务端核心（{@link RemoteRCManager}）操作的接口
 */
public interface IRcServerConfigHandler {
    /**
     * 当服务器port打开成功或者更改成功时调用
     * @param oldPort 旧RC端口
     * @param port RC端口
     */
    void onServerPortChange(int oldPort, int port);

    /**
     * 在服务器列表中添加一条记录
     * @param ip 地址
     */
    void addServerList(String ip);
}
