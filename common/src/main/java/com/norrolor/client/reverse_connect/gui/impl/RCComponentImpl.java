/*
 * Gives shared code three game operations: making text inputs, closing the current screen and
 * opening a link. Each new text input is handed to the supplied consumer, which the
 * connection-list screen wires to its addWidget so the input joins that screen's widgets.
 */
package com.norrolor.client.reverse_connect.gui.impl;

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
    public ITextInput createTextInput(int x, int y, int w, int h, InputType type) {
        TextInput textInput = new TextInput(fontRenderer, x, y, w, h);
        // Registration happens before the input is returned, so the caller always receives one
        // that is already attached to the screen.
        add.accept(textInput);
        return textInput;
    }

    @Override
    public void close() {
        // Setting no screen closes whatever screen is open.
        mc.setScreen(null);
    }

    @Override
    public void openLink(String link) {
        // The link goes to the operating system's URI handler.
        Util.getPlatform().openUri(link);
    }
}
