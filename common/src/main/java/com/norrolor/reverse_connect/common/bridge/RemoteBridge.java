/*
 * Forwards server stage changes and config changes from the remote manager to the bound config
 * view. Both calls do nothing while no view is bound, and bindView overwrites any earlier view
 * instead of adding a second one.
 */
package com.norrolor.reverse_connect.common.bridge;

import com.norrolor.reverse_connect.common.api.IConfigHandler;
import com.norrolor.reverse_connect.common.api.IViewConfig;
import com.norrolor.reverse_connect.common.network.remote.obj.RemoteRCStage;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;

/**
 * 对View端的操作，调用{@link RemoteRCManager}中保存的{@link IViewConfig}以达到控制View效果
 */
public class RemoteBridge implements IConfigHandler {
    /**
     * This is null until bindView runs and again after unBind; both forwarding methods check it
     * first.
     */
    private IViewConfig viewConfig;

    /**
     * 打开和关闭服务器时调用
     * @param stage 阶段
     */
    @Override
    public void onServerStageChange(RemoteRCStage stage) {
        if (viewConfig != null) viewConfig.onServerStageChange(stage);
    }

    /**
     * config更新时调用
     */
    @Override
    public void onConfigChange(ServerConfig remote) {
        if (viewConfig != null) viewConfig.onConfigChange(remote);
    }

    /**
     * 绑定view，便于通知View消息
     * @param view view
     */
    @Override
    public void bindView(IViewConfig view) {
        this.viewConfig = view;
    }

    /**
     * 重新显示界面时调用
     */
    @Override
    public void unBind() {
        this.viewConfig = null;
    }
}
