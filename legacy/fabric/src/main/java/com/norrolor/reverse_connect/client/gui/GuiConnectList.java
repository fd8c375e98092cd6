/*
 * Screen that hosts a ViewConnectList, the list of reverse connections, using the same RCBaseGUI
 * lifecycle as the other screens. Its component helper gets a callback that passes each text input
 * to method_25429 and drops the returned value. method_25421 returns false.
 */
package com.norrolor.reverse_connect.client.gui;

import com.norrolor.reverse_connect.client.gui.impl.RCComponentImpl;
import com.norrolor.reverse_connect.client.gui.impl.RCRenderImpl;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.host.ViewConnectList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_342;

/**
 * 反向连接列表
 */
@Environment(EnvType.CLIENT)
public class GuiConnectList extends RCBaseGUI {

    public GuiConnectList() {
        super();
    }

    @Override
    public AbstractRCView<?> newView() {
        return new ViewConnectList(new RCComponentImpl(field_22793, field_22787, textInput -> {
            class_342 guiTextField = method_25429(textInput);
        }), new RCRenderImpl(field_22793, this, field_22787));
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
