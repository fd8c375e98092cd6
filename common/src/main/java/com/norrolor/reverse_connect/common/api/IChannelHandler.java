package com.norrolor.reverse_connect.common.api;

import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;

/**
 * @description 被{@link HostRCManager} 持有，用来实现View与{@link HostRCManager} 通信
 */
public interface IChannelHandler {
    /**
     * 修改频道阶段时由HostRCManager调用
     * @param channel 频道
     */
    void onChangeStage(RCChannel channel);

    /**
     * 添加频道时由HostRCManager调用
     * @param channel 频道
     */
    void addChannel(RCChannel channel);

    /**
     * 删除频道时由HostRCManager调用
     * @param channel 频道
     */
    void deleteChannel(RCChannel channel);

    /**
     * 修改频道信息时由HostRCManager调用
     * @param channel 频道
     */
    void onChangeInfo(RCChannel channel);

    /**
     * HostRCManager 调用该方法放置View，以便于控制View
     * @param viewChannelList view
     */
    void bindView(IViewChannelList viewChannelList);

    /**
     * HostRCManager调用，在重新显示界面时调用
     */
    void unBind();
}
