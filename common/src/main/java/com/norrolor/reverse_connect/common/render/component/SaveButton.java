/*
 * Save button that maps each of its three texture states to a matching save-button resource. The
 * resource is read from RCCore.getResource() on every call rather than kept in the button.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

public class SaveButton extends RCBaseButton{

    public SaveButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        super(x, y, width, height, text, buttonAction);
    }

    @Override
    public IRCRes enableTextures(Object objectHint) {
        // The hint argument is ignored, and the enabled state uses the plain save texture.
        return RCCore.getResource().SAVE_BTN;
    }

    @Override
    public IRCRes disableTextures(Object objectHint) {
        return RCCore.getResource().SAVE_BTN_DISABLE;
    }

    @Override
    public IRCRes hoverTextures(Object objectHint) {
        return RCCore.getResource().SAVE_BTN_HOVER;
    }
}
