/*
 * Static drawing helpers over GuiGraphics. They cover filled rectangles with a chosen alpha, inset
 * borders, scaled text, blend toggles and square-based texture draws. Every rectangle helper
 * funnels into drawRect, which turns width and height into far corners.
 */
package com.norrolor.reverse_connect.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class GuiUtil {
    public static void drawTransparentBoxBlack(GuiGraphics stack, int x, int y, int w, int h, int a) {
        // Alpha fills the top byte with zero RGB, so a=128 gives 0x80000000. Bits above the low
        // eight of a are shifted out of the int.
        int color = a << 24;
        drawRect(stack, x, y, w, h, color);
    }
    public static void drawTransparentBoxWhite(GuiGraphics stack, int x, int y, int w, int h, int a) {
        // 16777215 is 0xFFFFFF, so a=64 gives 0x40FFFFFF, white at a quarter alpha.
        int color = a << 24 | 16777215;
        drawRect(stack, x, y, w, h, color);
    }
    /**
     * The border lies inside the width by height box and its four strips overlap at the corners.
     * With x=0, width 10 and borderSize 2, the right strip covers 8 to 10.
     */
    public static void drawBorder(GuiGraphics stack, int x, int y, int width, int height, int borderSize, int borderColor) {
        //Top
        drawRect(stack, x, y, width, borderSize, borderColor);
        //Bottom
        drawRect(stack, x, y + height - borderSize,width, borderSize, borderColor);
        //Left
        drawRect(stack, x, y, borderSize, height, borderColor);
        //Right
        drawRect(stack, x + width - borderSize,y, borderSize, height, borderColor);
    }
    public static void drawTextScale(GuiGraphics stack, int x, int y, String text, int color, float scale, Font fontRenderer) {
        stack.m_280168_().m_85836_();
        stack.m_280168_().m_252880_(x, y, 0);
        stack.m_280168_().m_85841_(scale, scale, 1);
        // Text is drawn at 0,0, so its place and size come only from x, y and scale given to
        // m_280168_() just before. Scale applies to both axes while the third factor stays 1.
        stack.m_280056_(fontRenderer, text, 0, 0, color, false);
        stack.m_280168_().m_85849_();
    }
    @SuppressWarnings("deprecation")
    public static void enableBlend() {
        RenderSystem.enableBlend();
        // The blend function is reset on every enable, so a setting left by other drawing does not
        // carry over.
        RenderSystem.defaultBlendFunc();
    }
    @SuppressWarnings("deprecation")
    public static void disableBlend() {
        RenderSystem.disableBlend();
    }

    public static void drawTextures16_16(GuiGraphics stack, int x, int y, int w, int h, ResourceLocation res, Minecraft mc) {
        enableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // min is passed as both of the last two arguments, so w=32 and h=16 pass 16 and 16.
        int min = Math.min(w, h);
        stack.m_280163_(res, x, y, 0, 0, w, h, min, min);
    }

    public static void drawTextures16_16Animation(GuiGraphics stack, int x, int y, int w, int h, int index,int size, ResourceLocation res, Minecraft mc) {
        enableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int min = Math.min(w, h);
        // index shifts the fifth argument by min per step, and the last argument is min*size. With
        // w=h=16, index 3 and size 8, they are 48 and 128.
        stack.m_280163_(res, x, y, 0, min * index, w, h, min, min * size);
    }
    public static void drawRect(GuiGraphics stack, int x, int y, int w, int h, int color) {
        // Width and height become far corners, so x=10 and w=5 give a right edge of 15.
        stack.m_280509_(x,y, x + w, y + h, color);
    }
}
