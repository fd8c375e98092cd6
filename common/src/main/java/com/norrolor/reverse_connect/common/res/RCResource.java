/*
 * Holds the GUI texture handles as public fields, each obtained by passing a path under
 * textures/gui to RCCore.loadRes when an instance is constructed. Images are grouped by name:
 * connection status icons, button images, latency bars and link icons. Code holding the concrete
 * class reads button fields directly, while code typed against IRCResource reaches the status, tip
 * box and latency images through the overridden methods. Because these are instance fields, each
 * new RCResource repeats every loadRes call.
 */
package com.norrolor.reverse_connect.common.res;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.render.IRCResource;

public class RCResource implements IRCResource {
    /**
     * Connection status images are returned unchanged by connectSuccess, notConnect and
     * connectWaiting, and TIP_BOX backs tipBox.
     */
    public final IRCRes CONNECT_SUCCESS = RCCore.loadRes("textures/gui/connect_success.png");
    public final IRCRes NOT_CONNECT = RCCore.loadRes("textures/gui/not_connect.png");
    public final IRCRes CONNECT_WAITING = RCCore.loadRes("textures/gui/connect_waiting.png");
    public final IRCRes TIP_BOX = RCCore.loadRes("textures/gui/tip_box.png");

    /**
     * Button images come in sets sharing a prefix: the bare name is the normal state, and the
     * _HOVER and _DISABLE suffixes mark the other two states.
     */
    public final IRCRes CONNECT_BTN = RCCore.loadRes("textures/gui/btn/connect.png");
    public final IRCRes CONNECT_BTN_HOVER = RCCore.loadRes("textures/gui/btn/connect_hover.png");
    public final IRCRes CONNECT_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/connect_disable.png");

    public final IRCRes AUTO_BTN = RCCore.loadRes("textures/gui/btn/auto.png");
    public final IRCRes AUTO_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/auto_disable.png");
    public final IRCRes AUTO_BTN_HOVER = RCCore.loadRes("textures/gui/btn/auto_hover.png");

    public final IRCRes EDIT_BTN = RCCore.loadRes("textures/gui/btn/edit.png");
    public final IRCRes EDIT_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/edit_disable.png");
    public final IRCRes EDIT_BTN_HOVER = RCCore.loadRes("textures/gui/btn/edit_hover.png");

    public final IRCRes DELETE_BTN = RCCore.loadRes("textures/gui/btn/delete.png");
    public final IRCRes DELETE_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/delete_disable.png");
    public final IRCRes DELETE_BTN_HOVER = RCCore.loadRes("textures/gui/btn/delete_hover.png");

    public final IRCRes DISCONNECT_BTN = RCCore.loadRes("textures/gui/btn/disconnect.png");
    public final IRCRes DISCONNECT_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/disconnect_disable.png");
    public final IRCRes DISCONNECT_BTN_HOVER = RCCore.loadRes("textures/gui/btn/disconnect_hover.png");

    public final IRCRes ADD_BTN = RCCore.loadRes("textures/gui/btn/add.png");
    public final IRCRes ADD_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/add_disable.png");
    public final IRCRes ADD_BTN_HOVER = RCCore.loadRes("textures/gui/btn/add_hover.png");

    public final IRCRes SAVE_BTN = RCCore.loadRes("textures/gui/btn/save.png");
    public final IRCRes SAVE_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/save_disable.png");
    public final IRCRes SAVE_BTN_HOVER = RCCore.loadRes("textures/gui/btn/save_hover.png");

    public final IRCRes BACK_BTN = RCCore.loadRes("textures/gui/btn/back.png");
    public final IRCRes BACK_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/back_disable.png");
    public final IRCRes BACK_BTN_HOVER = RCCore.loadRes("textures/gui/btn/back_hover.png");

    /**
     * MANUAL and QUESTION_MARK have no disabled image, and the start and stop server sets have no
     * bare normal image, so only the variants listed here exist for those buttons.
     */
    public final IRCRes MANUAL_BTN = RCCore.loadRes("textures/gui/btn/manual.png");
    public final IRCRes MANUAL_BTN_HOVER = RCCore.loadRes("textures/gui/btn/manual_hover.png");

    public final IRCRes START_SERVER_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/start_server_disable.png");
    public final IRCRes START_SERVER_BTN_HOVER = RCCore.loadRes("textures/gui/btn/start_server_hover.png");
    public final IRCRes STOP_SERVER_BTN_DISABLE = RCCore.loadRes("textures/gui/btn/stop_server_disable.png");
    public final IRCRes STOP_SERVER_BTN_HOVER = RCCore.loadRes("textures/gui/btn/stop_server_hover.png");

    public final IRCRes QUESTION_MARK_BTN = RCCore.loadRes("textures/gui/btn/question_mark.png");
    public final IRCRes QUESTION_MARK_BTN_HOVER = RCCore.loadRes("textures/gui/btn/question_mark_hover.png");

    /**
     * Six signal images are selected by latency(int). Stages 0 through 4 map one to one, and
     * LATENCY_5 also serves every other stage.
     */
    public final IRCRes LATENCY_0 = RCCore.loadRes("textures/gui/latency_0.png");
    public final IRCRes LATENCY_1 = RCCore.loadRes("textures/gui/latency_1.png");
    public final IRCRes LATENCY_2 = RCCore.loadRes("textures/gui/latency_2.png");
    public final IRCRes LATENCY_3 = RCCore.loadRes("textures/gui/latency_3.png");
    public final IRCRes LATENCY_4 = RCCore.loadRes("textures/gui/latency_4.png");
    public final IRCRes LATENCY_5 = RCCore.loadRes("textures/gui/latency_5.png");

    /**
     * Icons for external mod listing links; no accessor method exposes them, so they are read as
     * fields.
     */
    public final IRCRes LINK_MCMOD = RCCore.loadRes("textures/gui/link/mcmod.png");
    public final IRCRes LINK_CURSEFORGE = RCCore.loadRes("textures/gui/link/curseforge.png");
    public final IRCRes LINK_MODRINTH = RCCore.loadRes("textures/gui/link/modrinth.png");

    /**
     * Maps a stage number to its image. For example, 3 returns LATENCY_3, while 5, 9 and -1 all
     * reach the default branch and return LATENCY_5, so no int input throws.
     */
    @Override
    public IRCRes latency(int stage) {
        return switch (stage) {
            case 0 -> LATENCY_0;
            case 1 -> LATENCY_1;
            case 2 -> LATENCY_2;
            case 3 -> LATENCY_3;
            case 4 -> LATENCY_4;
            default -> LATENCY_5;
        };
    }

    /**
     * These accessors expose the status fields through the interface, returning the same object on
     * each call for a given instance.
     */
    @Override
    public IRCRes connectSuccess() {
        return CONNECT_SUCCESS;
    }

    @Override
    public IRCRes notConnect() {
        return NOT_CONNECT;
    }

    @Override
    public IRCRes connectWaiting() {
        return CONNECT_WAITING;
    }

    @Override
    public IRCRes tipBox() {
        return TIP_BOX;
    }
}
