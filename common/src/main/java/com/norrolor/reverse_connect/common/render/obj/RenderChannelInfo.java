/*
 * Render-side copy of a channel's state: id, name, IP, stage, auto flag and latency, plus the
 * buttons drawn for that channel. It can be built from raw values or from an RCChannel. Either
 * copyData overload refreshes the mutable fields while leaving the id and the buttons untouched.
 * The button fields start null and are filled only through their setters or direct assignment.
 */
package com.norrolor.reverse_connect.common.render.obj;

import com.norrolor.reverse_connect.common.network.host.obj.RCCStage;
import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;
import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;

//用于渲染的频道信息内容
public class RenderChannelInfo {
    /**
     * Final, so it fixes which channel this entry stands for; neither copyData overload changes
     * it.
     */
    public final int id;
    public String name;
    public String ip;
    public RCCStage stage;
    public boolean auto;
    public int latency;

    //当前频道渲染好的 按钮
    public AbstractRCButton connectBtn = null;
    public AbstractRCButton disconnectBtn = null;
    public AbstractRCButton deleteBtn = null;
    public AbstractRCButton editBtn = null;
    public AbstractRCButton autoBtn = null;
    public AbstractRCButton manualBtn = null;
    
    public RenderChannelInfo(int id,String name,String ip,RCCStage stage, boolean auto, int latency) {
        this.id = id;
        this.name = name;
        this.ip = ip;
        this.stage = stage;
        this.auto = auto;
        this.latency = latency;
    }

    /**
     * Takes the id once from the data channel, then fills the other five fields through copyData,
     * so both paths read the same getters.
     */
    public RenderChannelInfo(RCChannel dataChannel) {
        this.id = dataChannel.getId();
        copyData(dataChannel);
    }

    public void setStage(RCCStage stage) {
        this.stage = stage;
    }

    /**
     * Copies the five data fields from another render entry. The id and the button references stay
     * as they are, so the rendered buttons survive a refresh.
     */
    public void copyData(RenderChannelInfo channel) {
        name = channel.name;
        ip = channel.ip;
        stage = channel.stage;
        auto = channel.auto;
        latency = channel.latency;
    }

    public void copyData(RCChannel dataChannel) {
        name = dataChannel.getName();
        ip = dataChannel.getIP();
        stage = dataChannel.getStage();
        auto = dataChannel.isAuto();
        latency = dataChannel.getLatency();
    }

    public AbstractRCButton getConnectBtn() {
        return connectBtn;
    }

    public void setConnectBtn(AbstractRCButton connectBtn) {
        this.connectBtn = connectBtn;
    }

    public AbstractRCButton getDisconnectBtn() {
        return disconnectBtn;
    }

    public void setDisconnectBtn(AbstractRCButton disconnectBtn) {
        this.disconnectBtn = disconnectBtn;
    }

    public AbstractRCButton getDeleteBtn() {
        return deleteBtn;
    }

    public void setDeleteBtn(AbstractRCButton deleteBtn) {
        this.deleteBtn = deleteBtn;
    }

    public AbstractRCButton getEditBtn() {
        return editBtn;
    }

    public void setEditBtn(AbstractRCButton editBtn) {
        this.editBtn = editBtn;
    }

    public AbstractRCButton getAutoBtn() {
        return autoBtn;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAutoBtn(AbstractRCButton autoBtn) {
        this.autoBtn = autoBtn;
    }

    public AbstractRCButton getManualBtn() {
        return manualBtn;
    }

    public void setManualBtn(AbstractRCButton manualBtn) {
        this.manualBtn = manualBtn;
    }
}
