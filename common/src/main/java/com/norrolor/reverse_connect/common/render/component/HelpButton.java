/*
 * Button that supplies QUESTION_MARK_BTN from the RCCore resources when enabled and
 * QUESTION_MARK_BTN_HOVER on hover. The disabled texture is not overridden here, so it comes from
 * RCBaseButton. Constructor arguments pass straight to the superclass.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

public class HelpButton extends RCBaseButton {

    public HelpButton(int x, int y, int width, int height, String label, IButtonAction action) {
        super(x, y, width, height, label, action);
    }

    @Override
    public IRCRes enableTextures(Object gui) {
        return RCCore.getResource().QUESTION_MARK_BTN;
    }

    @Override
    public IRCRes hoverTextures(Object gui) {
        return RCCore.getResource().QUESTION_MARK_BTN_HOVER;
    }
}
