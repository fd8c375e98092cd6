/*
 * Implements the shared IRCRender drawing calls by casting the untyped Object context to class_332
 * and then either drawing on it directly or delegating to GuiUtil. Resources arrive as IRCRes and
 * are unwrapped from RCResImpl to their class_2960 location. drawFloatString combines several of
 * these calls: it draws the tip box texture, then a scaled, centered label inside a bracketed
 * matrix state.
 */
package com.norrolor.reverse_connect.client.gui.impl;

import com.norrolor.reverse_connect.client.gui.GuiUtil;
import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.render.IRCRender;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RCRenderImpl implements IRCRender {
    private final class_327 fontRenderer;
    private final class_437 instance;
    private final class_310 mc;

    public RCRenderImpl(class_327 fontRenderer, class_437 instance, class_310 mc) {
        this.fontRenderer = fontRenderer;
        this.instance = instance;
        this.mc = mc;
    }

    @Override
    public void drawCenteredString(Object object, String text, int x, int y, int color) {
        int textWidth = fontRenderer.method_1727(text);
        // Centering shifts x left by half the measured width, using integer division. For example,
        // a 51-pixel string at x=100 starts at 75.
        x -= textWidth / 2;
        ((class_332) object).method_51433(fontRenderer, text, x, y, color, false);
    }

    @Override
    public void drawTextScale(Object object, int x, int y, String text, int color, float scale) {
        GuiUtil.drawTextScale((class_332) object, x, y, text, color, scale, fontRenderer);
    }

    @Override
    public void drawTextures16_16(Object object, int x, int y, int w, int h, IRCRes res) {
        // The cast to RCResImpl throws ClassCastException for any other IRCRes implementation, and
        // the animated variant below does the same.
        GuiUtil.drawTextures16_16((class_332) object, x, y, w, h, ((RCResImpl) res).resourceLocation(), mc);
    }

    @Override
    public void drawTextures16_16Animation(Object object, int x, int y, int w, int h, int index, int size, IRCRes res) {
        GuiUtil.drawTextures16_16Animation((class_332) object, x, y, w, h, index, size, ((RCResImpl) res).resourceLocation(), mc);
    }

    @Override
    public void drawBorder(Object object, int x, int y, int width, int height, int borderSize, int borderColor) {
        GuiUtil.drawBorder((class_332) object, x, y, width, height, borderSize, borderColor);
    }

    @Override
    public void drawTransparentBoxBlack(Object object, int x, int y, int w, int h, int a) {
        GuiUtil.drawTransparentBoxBlack((class_332) object, x, y, w, h, a);
    }

    @Override
    public void drawTransparentBoxWhite(Object object, int x, int y, int w, int h, int a) {
        GuiUtil.drawTransparentBoxWhite((class_332) object, x, y, w, h, a);
    }

    @Override
    public void drawFloatString(Object object, int x, int y, int w, int h, String text, float scale) {
        // The tip box texture fills the whole w by h area first, so the text is drawn over it.
        drawTextures16_16(object, x, y, w, h, RCCore.getResource().tipBox());
        class_332 stack = (class_332) object;
        // The translation to the box's horizontal center and two pixels down, and then the scale,
        // are applied between method_22903 and method_22909. This lets drawCenteredString draw at
        // 0,0 without the changes carrying into later drawing.
        stack.method_51448().method_22903();
        stack.method_51448().method_46416(x + w / 2f, y + 2, 0);
        stack.method_51448().method_22905(scale, scale, 1);
        // Drawing at 0,0 after the translation centers the text on x + w/2, and the scale acts
        // around that point. For example, x=10 and w=40 put the center at 30.
        drawCenteredString(stack, text, 0, 0, 0xFFFFFFFF);
        stack.method_51448().method_22909();
    }

    @Override
    public void drawRect(Object object, int x, int y, int w, int h, int color) {
        // Unlike the other delegates, this one passes the untyped object to GuiUtil.drawRect
        // without casting it first.
        GuiUtil.drawRect(object, x, y, w, h, color);
    }

    @Override
    public void enableScissor(Object object, int x, int y, int w, int h) {
        ((class_332) object).method_44379(x, y, x+w, y+h);
    }

    @Override
    public void disableScissor(Object object) {
        ((class_332) object).method_44380();
    }

    @Override
    public void enableBlend(Object object) {
        // Blending is toggled through GuiUtil without using the drawing context.
        GuiUtil.enableBlend();
    }

    @Override
    public void disableBlend(Object object) {
        GuiUtil.disableBlend();
    }
}
