/*
 * Button whose textures come from the shared RCCore resources: DISCONNECT_BTN when enabled,
 * DISCONNECT_BTN_DISABLE when disabled and DISCONNECT_BTN_HOVER on hover. Constructor arguments
 * pass unchanged to RCBaseButton.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

public class DisconnectButton extends RCBaseButton {

    public DisconnectButton(int x, int y, int width, int height, String label, IButtonAction action) {
        super(x, y, width, height, label, action);
    }

    /**
     * The gui argument is ignored, so every call returns the same resource.
     */
    @Override
    public IRCRes enableTextures(Object gui) {
        return RCCore.getResource().DISCONNECT_BTN;
    }

    @Override
    public IRCRes disableTextures(Object gui) {
        return RCCore.getResource().DISCONNECT_BTN_DISABLE;
    }

    @Override
    public IRCRes hoverTextures(Object gui) {
        return RCCore.getResource().DISCONNECT_BTN_HOVER;
    }
}
