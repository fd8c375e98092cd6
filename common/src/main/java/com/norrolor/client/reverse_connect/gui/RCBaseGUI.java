/*
 * A base game screen that hands all drawing and input to a platform-neutral view, created by the
 * subclass through newView. In init the view is built and sized. Each frame runs processPending
 * and then render. Mouse, key, tick and close events are forwarded to the view after the screen's
 * own handling.
 */
package com.norrolor.client.reverse_connect.gui;

import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.render.obj.MouseClickType;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class RCBaseGUI extends Screen {

    /**
     * Set only in init, so the render and input handlers rely on init having run first.
     */
    private AbstractRCView<?> view;

    protected RCBaseGUI() {
        super(Component.literal("RC"));
    }

    @Override
    protected void init() {
        super.init();
        // A new view is built each time init runs, replacing the previous one.
        this.view = newView();
        view.resize(this.width, this.height);
    }

    abstract public AbstractRCView<?> newView();

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTicks);
        // Pending work is handled before drawing, so each frame shows its results.
        view.processPending();
        view.render(graphics, mouseX, mouseY, partialTicks, true);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        boolean b = super.mouseClicked(event, doubleClick);
        // Coordinates are truncated to ints. The button is passed both raw and mapped to a click
        // type. The return value stays the screen's own result.
        view.onMouseClicked((int) event.x(), (int) event.y(), event.button(), MouseClickType.toEnum(event.button()));
        return b;
    }

    @Override
    public void onClose() {
        super.onClose();
        // The view is told after the screen has finished closing.
        view.onViewClose();
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        boolean b = super.mouseDragged(event, dragX, dragY);
        view.onMouseClickMove((int) event.x(), (int) event.y(), event.button());
        return b;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        boolean b = super.mouseReleased(event);
        view.onMouseReleased((int) event.x(), (int) event.y(), event.button());
        return b;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // super.keyPressed is not called, so the screen's own key handling is skipped. The view
        // receives each key with a space as the character, and the key code and modifiers carry
        // the real key. Every key press is reported as handled.
        view.onKeyTyped(' ', event.key(), event.modifiers());
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        view.onUpdateScreen();
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        boolean b = super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
        // The delta is scaled before the cast, so 1.0 gives 32 and 0.5 gives 16.
        view.onMouseWheel((int) (verticalAmount * 32));
        return b;
    }
}
