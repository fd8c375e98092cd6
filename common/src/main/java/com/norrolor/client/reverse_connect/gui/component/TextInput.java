/*
 * A game text box that implements the shared text-input interface, so common code can create,
 * place, draw and feed it without game types. Each interface method maps onto the matching
 * text-box call. The number-only flag filters typed characters. Key presses from the view are
 * rebuilt as key events and passed to the text box's key handling.
 */
package com.norrolor.client.reverse_connect.gui.component;

import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.obj.InputType;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class TextInput extends EditBox implements ITextInput {

    /**
     * Held for the caller to read back through getIType; nothing in this class uses it.
     */
    private InputType type;
    private boolean onlyNumber = false;

    public TextInput(Font fontRenderer, int x, int y, int w, int h) {
        super(fontRenderer, x, y, w, h, Component.empty());
    }

    @Override
    public void focusI() {
        setFocused(true);
    }

    @Override
    public String getIInputText() {
        return getValue();
    }

    @Override
    public void setIInputText(String text) {
        setValue(text);
    }

    @Override
    public void setIMaxLength(int length) {
        setMaxLength(length);
    }

    @Override
    public void setOnlyIntNumber(boolean b) {
        this.onlyNumber = b;
    }

    /**
     * When number-only is on, a character passes only if it is a digit or a backspace, so '7' goes
     * through while 'a' is rejected with false. With the flag off, every character reaches the
     * text box.
     */
    @Override
    public boolean charTyped(CharacterEvent event) {
        if (onlyNumber &&
                (
                        !Character.isDigit(event.codepoint()) &&
                                !event.codepointAsString().equals("\b")
                )
        ) {
            return false;
        }
        return super.charTyped(event);
    }

    @Override
    public void resizeI(int x, int y, int w, int h) {
        this.setX(x);
        this.setY(y);
        this.setWidth(w);
        this.setHeight(h);
    }

    @Override
    public void resizeI(int x, int y) {
        this.setX(x);
        this.setY(y);
    }

    @Override
    public void drawI(Object object, int mouseX, int mouseY, float partialTicks) {
        // The object must be the game's GUI graphics, or the cast throws.
        super.extractRenderState((GuiGraphicsExtractor) object, mouseX, mouseY, partialTicks);
    }

    @Override
    public void setIInputVisible(boolean b) {
        setVisible(b);
    }

    @Override
    public void setInputEnabled(boolean b) {
        this.setEditable(b);
    }

    @Override
    public void setIType(InputType type) {
        this.type = type;
    }

    @Override
    public void onIMouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void onIKeyTyped(char typedChar, int keyCode, int modifiers) {
        // The typed character is dropped and a key event is rebuilt with a scancode of 0. It goes
        // straight to the text box's own key handling, which bypasses any override in this class.
        super.keyPressed(new KeyEvent(keyCode, 0, modifiers));
    }

    @Override
    public void onIUpdateScreen() {
    }

    @Override
    public InputType getIType() {
        return type;
    }
}
