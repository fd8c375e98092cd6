/*
 * Base screen that passes its drawing, input and tick calls to an AbstractRCView made by the
 * subclass's newView. The view is created and sized in method_25426 and stays null until then, so
 * every other handler relies on that call having run first. The mouse handlers let the super
 * method act first and return its result, so the view's own handling never changes what is
 * returned.
 */
package com.norrolor.reverse_connect.client.gui;

import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.render.obj.MouseClickType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * 支持{@link AbstractRCView}的GUI基类
 */
@Environment(EnvType.CLIENT)
public abstract class RCBaseGUI extends class_437 {
    private AbstractRCView<?> view;

    protected RCBaseGUI() {
        super(class_2561.method_43470("RC"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Each call makes a new view, which replaces any earlier one along with its state.
        view = newView();
        view.resize(this.field_22789, this.field_22790);
    }

    public abstract AbstractRCView<?> newView();

    @Override
    public void method_25394(class_332 poseStack, int mouseX, int mouseY, float partialTicks) {
        // This order sets the layers: the background first, then the screen's own widgets, then
        // pending view tasks, and finally the view on top.
        method_25420(poseStack);
        super.method_25394(poseStack, mouseX, mouseY, partialTicks);
        //处理被挂起的渲染任务
        view.processPending();
        view.render(poseStack, mouseX, mouseY, partialTicks, true);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int mouseButton) {
        boolean b = super.method_25402(mouseX, mouseY, mouseButton);
        view.onMouseClicked((int) mouseX, (int) mouseY, mouseButton, MouseClickType.toEnum(mouseButton));
        return b;
    }

    @Override
    public void method_25419() {
        super.method_25419();
        //关闭退出事件
        view.onViewClose();
    }

    //鼠标拖动事件
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        boolean b = super.method_25403(mouseX, mouseY, button, dragX, dragY);
        view.onMouseClickMove((int) mouseX, (int) mouseY, button);
        return b;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int state) {
        boolean b = super.method_25406(mouseX, mouseY, state);
        view.onMouseReleased((int) mouseX, (int) mouseY, state);
        return b;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every key goes to the view with a space as the char and only the key code. The super
        // method is skipped, and true is always returned.
        view.onKeyTyped(' ', keyCode);
        return true;
    }

    @Override
    public void method_25393() {
        super.method_25393();
        view.onUpdateScreen();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        boolean b = super.method_25401(mouseX, mouseY, amount);
        // The amount is scaled before the cast, so 1.0 gives 32, -1.0 gives -32, and 0.5 gives 16.
        view.onMouseWheel((int) (amount * 32));
        return b;
    }
}
