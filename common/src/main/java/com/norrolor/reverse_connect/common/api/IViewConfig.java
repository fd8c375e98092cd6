package com.norrolor.reverse_connect.common.api;

import com.norrolor.reverse_connect.common.network.remote.obj.RemoteRCStage;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;

/**
 * 暴露View相关操作方法，和{@link IConfigHandler}用于控制界面相关信息
 */
public interface IViewConfig {

    /**
     * 打开和关闭服务器时调用
     * @param stage 阶段
     */
    void onServerStageChange(RemoteRCStage stage);

    /**
     * config更新时调用
     */
    void onConfigChange(ServerConfig config);
}
