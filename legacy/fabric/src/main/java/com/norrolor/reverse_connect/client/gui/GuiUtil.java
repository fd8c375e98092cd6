/*
 * Static drawing helpers that work on the context passed as stack: filled and bordered rectangles,
 * scaled text, and textures. Every rectangle goes through drawRect, which turns a size into corner
 * coordinates. The texture helpers turn on blending and reset the shader colour before drawing.
 */
package com.norrolor.reverse_connect.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * 一些绘制方法
 */
@Environment(EnvType.CLIENT)
public class GuiUtil {

    public static void drawTransparentBoxBlack(class_332 stack, int x, int y, int w, int h, int a) {
        // a becomes the top byte over black, so a=128 gives 0x80000000. Values above 255 lose
        // their high bits in the shift.
        int color = a << 24 | 0;
        drawRect(stack, x, y, w, h, color);
    }

    public static void drawTransparentBoxWhite(class_332 stack, int x, int y, int w, int h, int a) {
        int color = a << 24 | 0xFFFFFF;
        drawRect(stack, x, y, w, h, color);
    }

    /**
     * The four strips overlap at the corners and stay inside the box; with x=10, width=100 and
     * borderSize=2, the right strip runs from x 108 to 110.
     */
    public static void drawBorder(class_332 stack, int x, int y, int width, int height, int borderSize, int borderColor) {
        //上边框
        drawRect(stack, x, y, width, borderSize, borderColor);
        //下边框
        drawRect(stack, x, y + height - borderSize, width, borderSize, borderColor);
        //左边框
        drawRect(stack, x, y, borderSize, height, borderColor);
        //右边框
        drawRect(stack, x + width - borderSize, y, borderSize, height, borderColor);
    }

    public static void drawTextScale(class_332 stack, int x, int y, String text, int color, float scale, class_327 fontRenderer) {
        // The push comes before the translate and scale, and the pop comes after, so the scale
        // affects only this text. With scale 0.5, the text is half size and its top left stays at
        // x,y.
        stack.method_51448().method_22903();
        stack.method_51448().method_46416(x, y, 0.0F);
        stack.method_51448().method_22905(scale, scale, 1.0F);
        stack.method_51433(fontRenderer, text, 0, 0, color, false);
        stack.method_51448().method_22909();
    }

    public static void enableBlend() {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }

    public static void disableBlend() {
        RenderSystem.disableBlend();
    }

    public static void drawTextures16_16(class_332 stack, int x, int y, int w, int h, class_2960 res, class_310 mc) {
        enableBlend();
        mc.method_1531().method_22813(res);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int min = Math.min(w, h);
        stack.method_25290(res, x, y, 0.0F, 0.0F, w, h, min, min);
    }

    public static void drawTextures16_16Animation(class_332 stack, int x, int y, int w, int h, int index, int size, class_2960 res, class_310 mc) {
        enableBlend();
        mc.method_1531().method_22813(res);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int min = Math.min(w, h);
        // Frames are stacked vertically, so the source v offset is h*index; with h=16 and index=3,
        // the frame starts at 48.
        stack.method_25290(res, x, y, 0.0F, h * index, w, h, min * size, min);
    }

    /**
     * The first argument must be the drawing context type, or the cast throws ClassCastException.
     */
    public static void drawRect(Object object, int x, int y, int w, int h, int color) {
        ((class_332) object).method_25294(x, y, x + w, y + h, color);
    }
}
