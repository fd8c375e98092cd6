/*
 * Adapts the game's EditBox text field to the ITextInput interface, so shared code can drive it
 * through plain-named methods that each forward to an inherited EditBox member. Drawing takes an
 * untyped object that must be a GuiGraphics, and the input type is only held here for callers to
 * read back.
 */
package com.norrolor.reverse_connect.gui.component;

import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.obj.InputType;

import java.util.Objects;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class TextInput extends EditBox implements ITextInput {
    /**
     * Set only through setIType and returned by getIType; it stays null until the first call, and
     * nothing in this class reads it.
     */
    private InputType type;

    public TextInput(Font fontRenderer, int posX, int posY, int sizeX, int sizeY) {
        super(fontRenderer, posX, posY, sizeX, sizeY, Component.m_237119_());
    }

    @Override
    public void focusI() {
        m_93692_(true);
    }

    @Override
    public String getIInputText() {
        return m_94155_();
    }

    @Override
    public void setIInputText(String string) {
        m_94144_(string);
    }

    @Override
    public void setIMaxLength(int max) {
        m_94199_(max);
    }

    @Override
    public void setOnlyIntNumber(boolean b) {
        // With true the predicate accepts digit-only text, including the empty string, so the box
        // can still be cleared: "123" and "" pass, "-1" and "1.5" fail. With false any non-null
        // string passes.
        if (b) {
            m_94153_(s -> s.matches("\\d*"));
        } else {
            m_94153_(Objects::nonNull);
        }
    }

    @Override
    public void resizeI(int x, int y, int width, int height) {
        m_252865_(x);
        m_253211_(y);
        m_93674_(width);
        setHeight(height);
    }

    @Override
    public void resizeI(int x, int y) {
        // Moves the field and keeps its current width and height.
        m_252865_(x);
        m_253211_(y);
    }

    @Override
    public void drawI(Object obj, int mouseX, int mouseY, float partialTicks) {
        m_88315_((GuiGraphics) obj, mouseX, mouseY, partialTicks);
    }

    @Override
    public void setIInputVisible(boolean bl) {
        m_94194_(bl);
    }

    @Override
    public void setInputEnabled(boolean b) {
        m_94186_(b);
    }

    @Override
    public void setIType(InputType inputType) {
        this.type = inputType;
    }

    @Override
    public void onIMouseClicked(int mouseX, int mouseY, int mouseButton) {
        m_6375_(mouseX, mouseY, mouseButton);
    }

    @Override
    public void onIKeyTyped(char typedChar, int keyCode) {
        // Only the key code is forwarded, with zero for the other two arguments; typedChar is
        // ignored.
        m_7933_(keyCode, 0, 0);
    }

    @Override
    public void onIUpdateScreen() {
        m_94120_();
    }

    @Override
    public InputType getIType() {
        return type;
    }
}
