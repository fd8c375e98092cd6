/*
 * Button for the server auto option that supplies its textures by state from RCCore.getResource(),
 * ignoring the hint argument.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

public class ServerAutoButton extends RCBaseButton {
    public ServerAutoButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        super(x, y, width, height, text, buttonAction);
    }

    @Override
    public IRCRes enableTextures(Object objectHint) {
        // The enabled state returns the same hover resource as hoverTextures, so enabled and
        // hovered draw alike and only the disabled state differs.
        return RCCore.getResource().AUTO_BTN_HOVER;
    }

    @Override
    public IRCRes disableTextures(Object objectHint) {
        return RCCore.getResource().AUTO_BTN_DISABLE;
    }

    @Override
    public IRCRes hoverTextures(Object objectHint) {
        return RCCore.getResource().AUTO_BTN_HOVER;
    }
}
