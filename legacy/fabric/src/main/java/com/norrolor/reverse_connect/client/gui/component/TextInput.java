/*
 * Text field that adapts the game's field widget to the common ITextInput interface; most of its
 * methods each hand off to one inherited call. It adds an optional digits-only filter on typed
 * characters. It also stores an InputType tag, which is null until setIType is called.
 */
package com.norrolor.reverse_connect.client.gui.component;

import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.render.obj.InputType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;

/**
 * 输入框{@link ITextInput}的功能实现
 */
@Environment(EnvType.CLIENT)
public class TextInput extends class_342 implements ITextInput {
    /**
     * 文本框类型
     */
    private InputType type;

    private boolean onlyNumber = false;

    public TextInput(class_327 fontRenderer, int x, int y, int w, int h) {
        super(fontRenderer, x, y, w, h, class_2561.method_43470(""));
    }

    public void focusI() {
        method_25365(true);
    }

    public String getIInputText() {
        return method_1882();
    }

    public void setIInputText(String text) {
        method_1852(text);
    }

    public void setIMaxLength(int length) {
        method_1880(length);
    }

    public void setOnlyIntNumber(boolean b) {
        this.onlyNumber = b;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // With onlyNumber set, a digit or the character with code 8 goes through. Any other
        // character is rejected with false and never reaches the super method.
        if (onlyNumber && !Character.isDigit(chr) && chr != 8) {
            return false;
        }
        return super.method_25400(chr, modifiers);
    }

    public void resizeI(int x, int y, int w, int h) {
        method_46421(x);
        method_46419(y);
        // Width and height are written straight to the inherited fields; the two-argument overload
        // below moves the field and keeps its size.
        this.field_22758 = w;
        this.field_22759 = h;
    }

    public void resizeI(int x, int y) {
        method_46421(x);
        method_46419(y);
    }

    public void drawI(Object object, int mouseX, int mouseY, float partialTicks) {
        method_25394((class_332) object, mouseX, mouseY, partialTicks);
    }

    public void setIInputVisible(boolean b) {
        method_1862(b);
    }

    public void setInputEnabled(boolean b) {
        method_1888(b);
    }

    public void setIType(InputType type) {
        this.type = type;
    }

    public void onIMouseClicked(int mouseX, int mouseY, int mouseButton) {
        method_25402(mouseX, mouseY, mouseButton);
    }

    public void onIKeyTyped(char typedChar, int keyCode) {
        // typedChar is ignored; only keyCode is passed on, with scan code and modifiers both 0.
        method_25404(keyCode, 0, 0);
    }

    public void onIUpdateScreen() {
        method_1865();
    }

    public InputType getIType() {
        return type;
    }
}
