package com.norrolor.reverse_connect.client.gui;

import com.norrolor.reverse_connect.client.gui.impl.RCComponentImpl;
import com.norrolor.reverse_connect.client.gui.impl.RCRenderImpl;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.remote.ViewRCConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class GuiRCConfig extends RCBaseGUI {
    /**
     * This is the screen shown again when the config view closes. It is fixed at construction.
     */
    private final class_437 parentGui;

    public GuiRCConfig(class_437 parentGui) {
        super();
        this.parentGui = parentGui;
    }

    @Override
    public AbstractRCView<?> newView() {
        // The text input callback matches GuiConnectList. Only close() differs here.
        return new ViewRCConfig(new RCComponentImpl(field_22793, field_22787, textInput -> {
            class_342 guiTextField = method_25429(textInput);
        }) {
            // close() is overridden so that closing the view switches back to parentGui through
            // method_1507.
            @Override
            public void close() {
                class_310.method_1551().method_1507(GuiRCConfig.this.parentGui);
            }
        }, new RCRenderImpl(field_22793, this, field_22787));
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
