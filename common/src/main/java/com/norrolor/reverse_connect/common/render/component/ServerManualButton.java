/*
 * Button for the server manual option whose texture lookups read RCCore.getResource() on every
 * call and ignore the hint argument.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

public class ServerManualButton extends RCBaseButton{
    public ServerManualButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        super(x, y, width, height, text, buttonAction);
    }

    @Override
    public IRCRes enableTextures(Object objectHint) {
        // Enabled and hovered both give the hover texture, while the disabled state gives the
        // plain MANUAL_BTN resource.
        return RCCore.getResource().MANUAL_BTN_HOVER;
    }

    @Override
    public IRCRes disableTextures(Object objectHint) {
        return RCCore.getResource().MANUAL_BTN;
    }

    @Override
    public IRCRes hoverTextures(Object objectHint) {
        return RCCore.getResource().MANUAL_BTN_HOVER;
    }
}
