/*
 * Implements the shared IRCRender drawing calls for the Forge client by casting each untyped
 * context object to GuiGraphics and forwarding to GuiUtil or the font. Textures must arrive as
 * RCResImpl so their ResourceLocation can be unwrapped. The scissor and blend calls ignore the
 * context and act on global render state, so each enable needs its matching disable after the
 * clipped drawing.
 */
package com.norrolor.reverse_connect.gui.impl;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.gui.GuiUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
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
    public void drawCenteredString(Object obj, String text, int x, int y, int color) {
        // Integer halving sets the left edge: a text 51 pixels wide drawn at x = 100 starts at 100
        // - 25 = 75.
        int width = fontRenderer.m_92895_(text);
        ((GuiGraphics) obj).m_280056_(fontRenderer, text, x - width / 2, y, color, false);
    }

    @Override
    public void drawTextScale(Object obj, int x, int y, String text, int color, float scale) {
        GuiUtil.drawTextScale((GuiGraphics) obj, x, y, text, color, scale, fontRenderer);
    }

    @Override
    public void drawTextures16_16(Object obj, int x, int y, int idX, int idY, IRCRes texturesIndex) {
        // Any IRCRes that is not an RCResImpl makes this cast throw ClassCastException.
        GuiUtil.drawTextures16_16((GuiGraphics) obj, x, y, idX, idY, ((RCResImpl) texturesIndex).resourceLocation(), mc);
    }

    @Override
    public void drawTextures16_16Animation(Object obj, int x, int y, int idX, int idY, int frameX, int limit, IRCRes texturesIndex) {
        GuiUtil.drawTextures16_16Animation((GuiGraphics) obj, x, y, idX, idY, frameX, limit, ((RCResImpl) texturesIndex).resourceLocation(), mc);
    }

    @Override
    public void drawBorder(Object obj, int xPosition, int yPosition, int width, int height, int lineSize, int color) {
        GuiUtil.drawBorder((GuiGraphics) obj, xPosition, yPosition, width, height, lineSize, color);
    }

    @Override
    public void drawTransparentBoxBlack(Object obj, int x, int y, int xEnd, int yEnd, int alpha) {
        GuiUtil.drawTransparentBoxBlack((GuiGraphics) obj, x, y, xEnd, yEnd, alpha);
    }

    @Override
    public void drawTransparentBoxWhite(Object obj, int x, int y, int xEnd, int yEnd, int alpha) {
        GuiUtil.drawTransparentBoxWhite((GuiGraphics) obj, x, y, xEnd, yEnd, alpha);
    }

    @Override
    public void drawFloatString(Object obj, int x, int y, int w, int h, String text, float textScale) {
        // The tip box texture is drawn first so the text ends up on top of it.
        drawTextures16_16(obj, x, y, w, h, RCCore.getResource().tipBox());
        GuiGraphics stack = (GuiGraphics) obj;
        stack.m_280168_().m_85836_();
        // The text is then drawn at 0,0, so its placement comes wholly from this translate and
        // scale; float halving keeps odd widths exact, e.g. w = 41 puts the centre at x + 20.5
        // instead of x + 20.
        stack.m_280168_().m_252880_(x + w / 2F, y + 2, 0F);
        stack.m_280168_().m_85841_(textScale, textScale, 1F);
        drawCenteredString(stack, text, 0, 0, -1);
        stack.m_280168_().m_85849_();
    }

    @Override
    public void drawRect(Object obj, int x, int y, int w, int h, int color) {
        GuiUtil.drawRect((GuiGraphics) obj, x, y, w, h, color);
    }

    @Override
    public void enableScissor(Object obj, int x, int y, int w, int h) {
        double scale = Minecraft.m_91087_().m_91268_().m_85449_();
        int windowHeight = Minecraft.m_91087_().m_91268_().m_85442_();
        // GUI coordinates start at the top, scissor coordinates at the bottom of the window
        int scissorY = (int) (windowHeight - (y + h) * scale);
        // Example with scale 2 and window height 480: x=10, y=20, w=100, h=50 gives a scissor of
        // 20, 340, 200, 100; the casts truncate any fraction left by a non-integer scale.
        int scissorX = (int) (x * scale);
        int scissorW = (int) (w * scale);
        int scissorH = (int) (h * scale);
        RenderSystem.enableScissor(scissorX, scissorY, scissorW, scissorH);
    }

    @Override
    public void disableScissor(Object obj) {
        RenderSystem.disableScissor();
    }

    @Override
    public void enableBlend(Object obj) {
        GuiUtil.enableBlend();
    }

    @Override
    public void disableBlend(Object obj) {
        GuiUtil.disableBlend();
    }
}
