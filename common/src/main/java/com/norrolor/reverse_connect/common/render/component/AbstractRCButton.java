/*
 * Base for view buttons: each instance gets a sequential id and runs its callback through action,
 * and views change its state either directly on the public fields or through the IRCButton
 * setters, which write the same fields.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;
import com.norrolor.reverse_connect.common.api.component.IRCButton;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;

/**
 * Button drawn and hit-tested by the views themselves. Position, size, state and the data the
 * view attaches (a channel id) are public fields; the three texture methods pick the look.
 */
public abstract class AbstractRCButton implements IRCButton {
    /**
     * One counter is shared by every subclass, so ids follow creation order starting at 0.
     */
    private static int nextId = 0;

    private final int id = nextId++;
    public int x, y, width, height;
    public boolean enable = true;
    public boolean visible = true;
    public int data;
    protected final String text;
    protected final IButtonAction buttonAction;
    private ButtonType type;

    public AbstractRCButton(int x, int y, int width, int height, String text, IButtonAction buttonAction) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.buttonAction = buttonAction;
    }

    /**
     * The six-argument constructor leaves type null until setType is called.
     */
    public AbstractRCButton(int x, int y, int width, int height, String text, IButtonAction buttonAction, ButtonType type) {
        this(x, y, width, height, text, buttonAction);
        this.type = type;
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public void action() {
        // With a null action, triggering the button does nothing.
        if (buttonAction != null) buttonAction.func(this);
    }

    @Override
    public void visible(boolean show) {
        this.visible = show;
    }

    @Override
    public void enable(boolean enabled) {
        this.enable = enabled;
    }

    @Override
    public void resize(int x, int y, int width, int height) {
        // Position goes through the two-argument overload, so a subclass that overrides it also
        // sees full resizes.
        resize(x, y);
        this.width = width;
        this.height = height;
    }

    public void resize(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public ButtonType getType() {
        return type;
    }

    public void setType(ButtonType type) {
        this.type = type;
    }

    public void setData(int data) {
        this.data = data;
    }

    /**
     * objectHint is passed along untouched; what it holds is up to the subclass and the renderer.
     */
    public abstract IRCRes enableTextures(Object objectHint);

    public abstract IRCRes disableTextures(Object objectHint);

    public abstract IRCRes hoverTextures(Object objectHint);
}
