/*
 * Button that supplies MANUAL_BTN from the RCCore resources for both the enabled and disabled
 * states and MANUAL_BTN_HOVER on hover. Constructor arguments pass unchanged to RCBaseButton.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

public class ManualButton extends RCBaseButton {

    public ManualButton(int x, int y, int width, int height, String label, IButtonAction action) {
        super(x, y, width, height, label, action);
    }

    @Override
    public IRCRes enableTextures(Object gui) {
        return RCCore.getResource().MANUAL_BTN;
    }

    /**
     * Reuses the enabled texture, so this button looks the same when disabled as when enabled.
     */
    @Override
    public IRCRes disableTextures(Object gui) {
        return RCCore.getResource().MANUAL_BTN;
    }

    @Override
    public IRCRes hoverTextures(Object gui) {
        return RCCore.getResource().MANUAL_BTN_HOVER;
    }
}
