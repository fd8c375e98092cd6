package com.norrolor.reverse_connect.common.api;

import com.norrolor.reverse_connect.common.network.host.obj.ChannelSave;
import com.norrolor.reverse_connect.common.network.host.obj.ClientConfig;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;

import java.util.List;

/**
 * 配置文件文件控制接口
 */
public interface IRCConfigStorge {
    /**
     * 初始化Host，读取配置文件
     */
    void reloadHost();

    /**
     * 应用退出时调用
     */
    void closeHost();

    /**
     * 新建频道
     * @param channel 频道
     */
    void addAndSaveHost(ChannelSave channel);

    /**
     * 修改频道
     * @param channel 频道
     */
    void changeAndSaveHost(ChannelSave channel);

    /**
     * 删除频道
     * @param channel 频道
     */
    void removeAndSaveHost(ChannelSave channel);

    /**
     * 删除所有频道
     * @param channels 所有频道
     */
    void removeAllSaveHost(List<ChannelSave> channels);

    /**
     * @return 配置
     */
    ClientConfig getHost();

    /**
     * 初始化Remote频道，读取配置文件
     */
    void reloadRemote();

    /**
     * 应用退出时调用
     */
    void closeRemote();

    /**
     * 修改RC端口
     * @param port RC端口
     */
    void changePortRemote(int port);

    /**
     * 修改是否自动开启
     * @param auto 是否自动开启
     */
    void changeAutoRemote(boolean auto);

    /**
     * @return RC端口配置
     */
    ServerConfig getRemote();
}
