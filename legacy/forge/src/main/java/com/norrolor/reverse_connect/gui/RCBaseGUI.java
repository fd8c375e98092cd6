/*
 * Abstract screen that forwards its lifecycle and input callbacks to an AbstractRCView supplied by
 * each subclass through newView. The view is created and sized in m_7856_, so every other handler
 * relies on that having run first. Mouse handlers call the superclass first, then notify the view,
 * then return the superclass result.
 */
package com.norrolor.reverse_connect.gui;

import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.render.obj.MouseClickType;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public abstract class RCBaseGUI extends Screen {

    /**
     * Replaced with a fresh view each time m_7856_ runs, so view state does not survive that call.
     */
    private AbstractRCView<?> view;

    protected RCBaseGUI() {
        super(Component.m_237113_("RC"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.view = newView();
        // The view gets the screen's f_96543_ and f_96544_ right after creation, before any render
        // or input reaches it.
        view.resize(f_96543_, f_96544_);
    }
    public abstract AbstractRCView<?> newView();

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Pending work is processed before render in each frame, so what is drawn already reflects
        // it; render always receives true here.
        view.processPending();
        view.render(graphics,mouseX,mouseY,partialTicks,true);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        boolean b = super.m_6375_(mouseX, mouseY, mouseButton);
        // Coordinates are truncated to int, and the raw button goes to the view both unchanged and
        // mapped through MouseClickType.toEnum.
        view.onMouseClicked((int) mouseX,(int) mouseY,mouseButton, MouseClickType.toEnum(mouseButton));
        return b;
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        view.onViewClose();
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        boolean b = super.m_7979_(mouseX, mouseY, button, dragX, dragY);
        view.onMouseClickMove((int) mouseX, (int) mouseY, button);
        return b;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int mouseButton) {
        boolean b = super.m_6348_(mouseX, mouseY, mouseButton);
        view.onMouseReleased((int) mouseX, (int) mouseY,mouseButton);
        return b;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Every key reaches the view as a blank char plus the key code. It returns true without
        // calling super, so the superclass key handling never runs from here.
        view.onKeyTyped(' ',keyCode);
        return true;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // The view's update follows the superclass tick in the same call.
        view.onUpdateScreen();
    }


    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollDelta) {
        boolean b = super.m_6050_(mouseX, mouseY, scrollDelta);
        // The multiply comes before the cast, so 1.0 gives 32, -1.0 gives -32 and 0.5 gives 16.
        view.onMouseWheel((int)(scrollDelta * 32));
        return b;
    }
}
