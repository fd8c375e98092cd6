/*
 * Screen that shows a ViewRCConfig and goes back to the screen it was opened from. newView builds
 * the view from two parts. One is a component helper made from this screen's font, client and
 * addWidget. The other is a render helper. The anonymous subclass of the component helper means a
 * close() call on it sets parentGui as the current screen.
 */
package com.norrolor.client.reverse_connect.gui;

import com.norrolor.client.reverse_connect.gui.impl.RCComponentImpl;
import com.norrolor.client.reverse_connect.gui.impl.RCRenderImpl;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.remote.ViewRCConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class GuiRCConfig extends RCBaseGUI {
    private final Screen parentGui;

    public GuiRCConfig(Screen parentGui) {
        super();
        this.parentGui = parentGui;
    }

    @Override
    public AbstractRCView<?> newView() {
        return new ViewRCConfig(new RCComponentImpl(this.font, this.minecraft, this::addWidget) {
            // close() is overridden so that closing the view switches back to parentGui.
            @Override
            public void close() {
                Minecraft.getInstance().setScreen(GuiRCConfig.this.parentGui);
            }
        }, new RCRenderImpl(this.font, this, this.minecraft));
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
