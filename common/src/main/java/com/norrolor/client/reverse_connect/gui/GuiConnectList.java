/*
 * A screen that shows the connection list, built on the base screen. Its view gets text inputs
 * that are registered as widgets of this screen, and a renderer that draws with this screen's
 * font.
 */
package com.norrolor.client.reverse_connect.gui;

import com.norrolor.client.reverse_connect.gui.impl.RCComponentImpl;
import com.norrolor.client.reverse_connect.gui.impl.RCRenderImpl;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.host.ViewConnectList;

public class GuiConnectList extends RCBaseGUI {

    @Override
    public AbstractRCView<?> newView() {
        // Called from the base screen's init; the fresh view is then sized to the screen.
        return new ViewConnectList(
                new RCComponentImpl(this.font, this.minecraft, this::addWidget),
                new RCRenderImpl(this.font, this, this.minecraft)
        );
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the list is open.
        return false;
    }
}
