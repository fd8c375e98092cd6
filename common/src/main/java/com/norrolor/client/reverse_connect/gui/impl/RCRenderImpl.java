/*
 * Draws for shared view code on the game's GUI graphics, which arrive as a plain Object and are
 * cast in each method. Most calls delegate to the static helpers, passing this renderer's font.
 * Resources must be the game-side record type so their identifier can be unwrapped. Floating text
 * combines a tip-box texture with scaled, centered text. Scissor calls clip later drawing to a box
 * until it is disabled.
 */
package com.norrolor.client.reverse_connect.gui.impl;

import com.norrolor.client.reverse_connect.gui.GuiUtil;
import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.render.IRCRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class RCRenderImpl implements IRCRender {

    private final Font fontRenderer;
    private final Screen instance;
    private final Minecraft mc;

    public RCRenderImpl(Font fontRenderer, Screen instance, Minecraft mc) {
        this.fontRenderer = fontRenderer;
        this.instance = instance;
        this.mc = mc;
    }

    @Override
    public void drawCenteredString(Object object, String text, int x, int y, int color) {
        ((GuiGraphicsExtractor) object).centeredText(fontRenderer, text, x, y, color);
    }

    @Override
    public void drawTextScale(Object object, int x, int y, String text, int color, float scale) {
        GuiUtil.drawTextScale((GuiGraphicsExtractor) object, x, y, text, color, scale, fontRenderer);
    }

    @Override
    public void drawTextures16_16(Object object, int x, int y, int w, int h, IRCRes res) {
        // res must be the game-side record, or the cast throws; the same holds for the animated
        // variant.
        GuiUtil.drawTextures16_16((GuiGraphicsExtractor) object, x, y, w, h, ((RCResImpl) res).resourceLocation(), mc);
    }

    @Override
    public void drawTextures16_16Animation(Object object, int x, int y, int w, int h, int index, int size, IRCRes res) {
        GuiUtil.drawTextures16_16Animation((GuiGraphicsExtractor) object, x, y, w, h, index, size, ((RCResImpl) res).resourceLocation(), mc);
    }

    @Override
    public void drawBorder(Object object, int x, int y, int width, int height, int borderSize, int borderColor) {
        GuiUtil.drawBorder((GuiGraphicsExtractor) object, x, y, width, height, borderSize, borderColor);
    }

    @Override
    public void drawTransparentBoxBlack(Object object, int x, int y, int w, int h, int a) {
        GuiUtil.drawTransparentBoxBlack((GuiGraphicsExtractor) object, x, y, w, h, a);
    }

    @Override
    public void drawTransparentBoxWhite(Object object, int x, int y, int w, int h, int a) {
        GuiUtil.drawTransparentBoxWhite((GuiGraphicsExtractor) object, x, y, w, h, a);
    }

    /**
     * The tip-box texture fills the given box first, so the text is drawn on top of it.
     */
    @Override
    public void drawFloatString(Object object, int x, int y, int w, int h, String text, float scale) {
        drawTextures16_16(object, x, y, w, h, RCCore.getResource().tipBox());

        GuiGraphicsExtractor stack = (GuiGraphicsExtractor) object;
        stack.pose().pushMatrix();
        // The origin moves to the box's horizontal center and 2 units below its top. With x = 10
        // and w = 40, text centers on 30. Centering at 0 after the scale keeps the text centered
        // at any scale.
        stack.pose().translate(x + w / 2f, y + 2);
        stack.pose().scale(scale, scale);

        // White with full alpha. The pop that follows restores the pose for later draws.
        drawCenteredString(stack, text, 0, 0, 0xFFFFFFFF);
        stack.pose().popMatrix();
    }

    @Override
    public void drawRect(Object object, int x, int y, int w, int h, int color) {
        GuiUtil.drawRect((GuiGraphicsExtractor) object, x, y, w, h, color);
    }

    @Override
    public void enableScissor(Object object, int x, int y, int w, int h) {
        // The graphics take the box's corners in GUI units.
        ((GuiGraphicsExtractor) object).enableScissor(x, y, x + w, y + h);
    }

    @Override
    public void disableScissor(Object object) {
        ((GuiGraphicsExtractor) object).disableScissor();
    }

    @Override
    public void enableBlend(Object object) {
        GuiUtil.enableBlend();
    }

    @Override
    public void disableBlend(Object object) {
        GuiUtil.disableBlend();
    }
}
