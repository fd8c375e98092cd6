/*
 * Supplies shared GUI code with text fields, closing and link opening, built on one Minecraft
 * client and font.
 */
package com.norrolor.reverse_connect.gui.impl;

import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.obj.InputType;
import com.norrolor.reverse_connect.gui.component.TextInput;

import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;

public class RCComponentImpl implements IRCComponent {
    private final Font fontRenderer;
    private final Minecraft mc;
    private final Consumer<EditBox> add;

    public RCComponentImpl(Font fontRenderer, Minecraft mc, Consumer<EditBox> consumer) {
        this.fontRenderer = fontRenderer;
        this.mc = mc;
        add = consumer;
    }

    @Override
    public ITextInput createTextInput(int x, int y, int w, int h, InputType type) {
        final var textInput = new TextInput(fontRenderer, x, y, w, h);
        // The field goes to the consumer before it is returned, so the caller gets the same
        // instance the consumer received.
        add.accept(textInput);
        return textInput;
    }

    @Override
    public void close() {
        mc.m_91152_(null);
    }

    @Override
    public void openLink(String link) {
        // The link string is passed on unchanged, with no checking here.
        Util.m_137581_().m_137646_(link);
    }
}
