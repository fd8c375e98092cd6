package com.norrolor.reverse_connect.common.api;

import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;

/**
 * @description view部分的界面控制方法
 * @see RCChannel
 */
public interface IViewChannelList {
    /**
     * 添加频道
     * @param channel 频道
     */
    void addChannel(RCChannel channel);

    /**
     * 删除频道
     * @param channel 频道
     */
    void deleteChannel(RCChannel channel);

    /**
     * 修改频道
     * @param channel 频道
     */
    void modifyChannel(RCChannel channel);
}
