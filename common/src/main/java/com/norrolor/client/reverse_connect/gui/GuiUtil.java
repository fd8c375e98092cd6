/*
 * Static drawing helpers that turn plain coordinates, alpha values and colors into fills, blits
 * and scaled text on the game's GUI graphics. The renderer implementation delegates to them.
 * Rectangles are given as origin plus width and height, and drawRect converts that to the corner
 * form that fill expects.
 */
package com.norrolor.client.reverse_connect.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class GuiUtil {

    /**
     * The alpha goes into the top byte of an ARGB color, so a should be 0–255; for example a = 128
     * gives 0x80000000, a half-transparent black.
     */
    public static void drawTransparentBoxBlack(GuiGraphicsExtractor stack, int x, int y, int w, int h, int a) {
        int color = (a << 24) | 0x000000;
        drawRect(stack, x, y, w, h, color);
    }

    /**
     * Same alpha packing as the black box, with all color bits set; a = 255 gives opaque white.
     */
    public static void drawTransparentBoxWhite(GuiGraphicsExtractor stack, int x, int y, int w, int h, int a) {
        int color = (a << 24) | 0xFFFFFF;
        drawRect(stack, x, y, w, h, color);
    }

    /**
     * Draws four strips inside the box: top, bottom, left and right, and the corners are painted
     * twice. With y = 0, height = 10 and borderSize = 2, the bottom strip starts at y = 8.
     */
    public static void drawBorder(GuiGraphicsExtractor stack, int x, int y, int width, int height, int borderSize, int borderColor) {
        drawRect(stack, x, y, width, borderSize, borderColor);
        drawRect(stack, x, y + height - borderSize, width, borderSize, borderColor);
        drawRect(stack, x, y, borderSize, height, borderColor);
        drawRect(stack, x + width - borderSize, y, borderSize, height, borderColor);
    }

    /**
     * Translating before scaling keeps the text's top-left corner at (x, y) while the glyphs grow
     * or shrink from there. The pop undoes both steps for later draws.
     */
    public static void drawTextScale(GuiGraphicsExtractor stack, int x, int y, String text, int color, float scale, Font fontRenderer) {
        stack.pose().pushMatrix();
        stack.pose().translate(x, y);
        stack.pose().scale(scale, scale);

        // ORing in 0xFF000000 forces full alpha, so a color given as plain RGB still shows.
        stack.text(fontRenderer, text, 0, 0, color | 0xFF000000, false);
        stack.pose().popMatrix();
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    /**
     * The texture's size is declared as the smaller of w and h, and sampling starts at its
     * top-left corner.
     */
    public static void drawTextures16_16(GuiGraphicsExtractor stack, int x, int y, int w, int h, Identifier res, Minecraft mc) {
        enableBlend();
        int min = Math.min(w, h);
        // args: (pipeline, texture, x, y, u, v, w, h, texture_W, texture_H)
        stack.blit(RenderPipelines.GUI_TEXTURED, res, x, y, 0.0f, 0.0f, w, h, min, min);
    }

    /**
     * With w = h = 16, index = 2 and size = 4, v is 32 and the texture is declared as 16 by 64,
     * which selects the third frame.
     */
    public static void drawTextures16_16Animation(GuiGraphicsExtractor stack, int x, int y, int w, int h, int index, int size, Identifier res, Minecraft mc) {
        enableBlend();
        int min = Math.min(w, h);
        // frames are stacked vertically; v selects the frame at the given index
        stack.blit(res, x, y, 0, min * index, w, h, min, min * size);
    }

    public static void drawRect(GuiGraphicsExtractor stack, int x, int y, int w, int h, int color) {
        stack.fill(x, y, x + w, y + h, color);
    }
}
