/*
 * Forwards channel events from the host manager to whichever channel-list view is bound at the
 * moment. Each callback does nothing while no view is bound. bindView replaces any earlier view
 * and unBind clears it, so events that arrive between unBind and the next bindView are dropped,
 * not queued.
 */
package com.norrolor.reverse_connect.common.bridge;

import com.norrolor.reverse_connect.common.api.IChannelHandler;
import com.norrolor.reverse_connect.common.api.IViewChannelList;
import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;

/**
 * @description 对View端的操作，调用{@link HostRCManager}中保存的{@link IViewChannelList -> ViewChannelList}以达到控制View效果
 * @see IViewChannelList
 */
public class HostBridge implements IChannelHandler {
    /**
     * This is null until bindView runs and again after unBind; every callback checks it before
     * use.
     */
    private IViewChannelList viewChannelList;

    /**
     * 修改频道阶段时由HostRCManager调用
     * @param channel 频道
     */
    @Override
    public void onChangeStage(RCChannel channel) {
        // A stage change and an info change (below) both become modifyChannel, so the view gets
        // the same single refresh call for either kind of change.
        if (viewChannelList != null) viewChannelList.modifyChannel(channel);
    }

    /**
     * 添加频道时由HostRCManager调用
     * @param channel 频道
     */
    @Override
    public void addChannel(RCChannel channel) {
        if (viewChannelList != null) viewChannelList.addChannel(channel);
    }

    /**
     * 删除频道时由HostRCManager调用
     * @param channel 频道
     */
    @Override
    public void deleteChannel(RCChannel channel) {
        if (viewChannelList != null) viewChannelList.deleteChannel(channel);
    }

    /**
     * 修改频道信息时由HostRCManager调用
     * @param channel 频道
     */
    @Override
    public void onChangeInfo(RCChannel channel) {
        if (viewChannelList != null) viewChannelList.modifyChannel(channel);
    }

    /**
     * HostRCManager 调用该方法放置View，以便于控制View
     * @param viewChannelList view
     */
    @Override
    public void bindView(IViewChannelList viewChannelList) {
        this.viewChannelList = viewChannelList;
    }

    /**
     * HostRCManager调用，在重新显示界面时调用
     */
    @Override
    public void unBind() {
        this.viewChannelList = null;
    }
}
