/*
 * Screen that shows ViewConnectList. Its component adapter passes each widget it builds to this
 * screen's m_7787_, and its render adapter is bound to this screen.
 */
package com.norrolor.reverse_connect.gui;

import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.host.ViewConnectList;
import com.norrolor.reverse_connect.gui.impl.RCComponentImpl;
import com.norrolor.reverse_connect.gui.impl.RCRenderImpl;

import net.minecraft.client.gui.components.EditBox;

public class GuiConnectList extends RCBaseGUI {
    @Override
    public AbstractRCView<?> newView() {
        return new ViewConnectList(new RCComponentImpl(f_96547_, f_96541_, widget -> {
            /* 将控件注册为本界面的监听器 */
            EditBox textField = m_7787_(widget);
        }), new RCRenderImpl(f_96547_, this, f_96541_));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
