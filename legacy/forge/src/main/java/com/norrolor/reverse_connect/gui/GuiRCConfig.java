/*
 * Screen that shows ViewRCConfig and keeps the screen it was opened from. When the view calls
 * close on its component, that stored screen is handed to m_91152_ so control goes back to it.
 */
package com.norrolor.reverse_connect.gui;

import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.remote.ViewRCConfig;
import com.norrolor.reverse_connect.gui.impl.RCComponentImpl;
import com.norrolor.reverse_connect.gui.impl.RCRenderImpl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;

public class GuiRCConfig extends RCBaseGUI {
    /**
     * Set once in the constructor and passed on as is when the view closes.
     */
    private final Screen parentGui;
    public GuiRCConfig(Screen parentGui) {
        this.parentGui = parentGui;
    }

    @Override
    public AbstractRCView<?> newView() {
        return new ViewRCConfig(new RCComponentImpl(f_96547_, f_96541_, widget -> {
            EditBox textField = m_7787_(widget);
        }) {
            @Override
            public void close() {
                // GuiRCConfig.this is needed because plain this inside the anonymous component
                // refers to the component, not the screen.
                Minecraft.m_91087_().m_91152_(GuiRCConfig.this.parentGui);
            }
        }, new RCRenderImpl(f_96547_, this, f_96541_));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
