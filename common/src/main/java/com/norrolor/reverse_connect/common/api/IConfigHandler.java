package com.norrolor.reverse_connect.common.api;

import com.norrolor.reverse_connect.common.network.remote.obj.RemoteRCStage;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;

/**
 * 界面事件操作接口
 */
public interface IConfigHandler {

    /**
     * 打开和关闭服务器时调用
     * @param stage 阶段
     */
    void onServerStageChange(RemoteRCStage stage);

    /**
     * config更新时调用
     */
    void onConfigChange(ServerConfig remote);

    /**
     * 绑定view，便于通知View消息
     * @param view view
     */
    void bindView(IViewConfig view);

    /**
     * 重新显示界面时调用
     */
    void unBind();
}
