/*
 * Stop-server button built like the start button: each texture lookup reads RCCore.getResource()
 * afresh and ignores the hint.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

//停止服务器
public class StopServerButton extends RCBaseButton {
    public StopServerButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        super(x, y, width, height, text, buttonAction);
    }
    @Override
    public IRCRes enableTextures(Object objectHint) {
        // The enabled and hovered states both return the stop hover resource, and only the
        // disabled state has a distinct one.
        return RCCore.getResource().STOP_SERVER_BTN_HOVER;
    }

    @Override
    public IRCRes disableTextures(Object objectHint) {
        return RCCore.getResource().STOP_SERVER_BTN_DISABLE;
    }

    @Override
    public IRCRes hoverTextures(Object objectHint) {
        return RCCore.getResource().STOP_SERVER_BTN_HOVER;
    }
}
