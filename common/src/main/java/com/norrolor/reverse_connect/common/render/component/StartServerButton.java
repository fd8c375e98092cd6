/*
 * Start-server button that picks its texture by state from RCCore.getResource(), fetched on each
 * call with the hint ignored. The enabled and hovered states share the hover resource, and only
 * the disabled state has its own.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

//开始服务器
public class StartServerButton extends RCBaseButton {
    /**
     * Forwards all arguments unchanged to RCBaseButton.
     */
    public StartServerButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        super(x, y, width, height, text, buttonAction);
    }

    @Override
    public IRCRes enableTextures(Object objectHint) {
        return RCCore.getResource().START_SERVER_BTN_HOVER;
    }

    @Override
    public IRCRes disableTextures(Object objectHint) {
        return RCCore.getResource().START_SERVER_BTN_DISABLE;
    }

    @Override
    public IRCRes hoverTextures(Object objectHint) {
        return RCCore.getResource().START_SERVER_BTN_HOVER;
    }
}
