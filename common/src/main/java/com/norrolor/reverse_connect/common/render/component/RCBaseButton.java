/*
 * Concrete button base whose three texture lookups each return null and ignore the hint, which the
 * subclasses override to return their own resources.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;

//按钮的基类, 其实没有什么东西
public class RCBaseButton extends AbstractRCButton {
    /**
     * Passes geometry, label and click action straight to the parent constructor.
     */
    public RCBaseButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        super(x, y, width, height, text, buttonAction);
    }

    @Override
    public IRCRes enableTextures(Object objectHint) {
        return null;
    }

    @Override
    public IRCRes disableTextures(Object objectHint) {
        return null;
    }

    @Override
    public IRCRes hoverTextures(Object objectHint) {
        return null;
    }
}
