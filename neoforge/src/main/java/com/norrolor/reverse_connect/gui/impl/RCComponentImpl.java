/*
 * Connects the common component API to the Minecraft client. Text inputs are built with the stored
 * font and passed to the add callback before they are returned. Closing clears the current screen,
 * and links are handed to the platform's URI opener.
 */
package com.norrolor.reverse_connect.gui.impl;

import com.norrolor.client.reverse_connect.gui.component.TextInput;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.obj.InputType;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.util.Util;

public class RCComponentImpl implements IRCComponent {

    private final Font fontRenderer;
    private final Minecraft mc;
    private final Consumer<EditBox> add;

    public RCComponentImpl(Font fontRenderer, Minecraft mc, Consumer<EditBox> add) {
        this.fontRenderer = fontRenderer;
        this.mc = mc;
        this.add = add;
    }

    @Override
    public ITextInput createTextInput(int x, int y, int w, int h, InputType inputType) {
        TextInput input = new TextInput(fontRenderer, x, y, w, h);
        // Hands each new input to the add callback before returning it, so the callback has
        // already run when the caller receives it.
        add.accept(input);
        return input;
    }

    @Override
    public void close() {
        // Setting a null screen leaves no screen open.
        this.mc.setScreen(null);
    }

    @Override
    public void openLink(String link) {
        Util.getPlatform().openUri(link);
    }
}
