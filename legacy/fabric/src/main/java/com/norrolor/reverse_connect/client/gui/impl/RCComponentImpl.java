/*
 * Adapts the shared IRCComponent interface to this client. Text inputs are built with the stored
 * font renderer and handed to the add callback, close passes null to the stored client's
 * method_1507, and openLink forwards a string to class_156.method_668().
 */
package com.norrolor.reverse_connect.client.gui.impl;

import com.norrolor.reverse_connect.client.gui.component.TextInput;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.obj.InputType;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_342;

@Environment(EnvType.CLIENT)
public class RCComponentImpl implements IRCComponent {

    private final class_327 fontRenderer;
    private final class_310 mc;
    /**
     * The owning screen supplies this callback, and every input created here goes through it, so
     * the caller decides where widgets are registered.
     */
    private final Consumer<class_342> add;

    public RCComponentImpl(class_327 fontRenderer, class_310 mc, Consumer<class_342> add) {
        this.fontRenderer = fontRenderer;
        this.mc = mc;
        this.add = add;
    }

    @Override
    public ITextInput createTextInput(int x, int y, int w, int h, InputType type) {
        TextInput textInput = new TextInput(fontRenderer, x, y, w, h);
        // The input reaches add before it is returned, so the caller already holds an instance
        // that has been registered.
        add.accept(textInput);
        return textInput;
    }

    @Override
    public void close() {
        mc.method_1507(null);
    }

    public void openLink(String link) {
        // The link string is forwarded unchanged.
        class_156.method_668().method_670(link);
    }
}
