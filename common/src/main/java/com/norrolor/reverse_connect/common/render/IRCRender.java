/*
 * Drawing operations the common GUI code calls without depending on a platform renderer; each
 * takes obj, an untyped drawing context, as its first argument.
 */
package com.norrolor.reverse_connect.common.render;

import com.norrolor.reverse_connect.common.api.IRCRes;

public interface IRCRender {
    void drawCenteredString(Object obj, String text, int xC, int y, int color);

    void drawTextScale(Object obj, int x, int y, String text, int color, float scale);

    void drawTextures16_16(Object obj, int x, int y, int w, int h, IRCRes id);

    void drawTextures16_16Animation(Object obj, int x, int y, int w, int h, int current, int max, IRCRes id);

    void drawBorder(Object obj, int x, int y, int w, int h, int width, int color);

    void drawTransparentBoxBlack(Object obj, int x, int y, int w, int h, int trans);

    void drawTransparentBoxWhite(Object obj, int x, int y, int w, int h, int trans);

    void drawFloatString(Object obj, int x, int y, int w, int color, String text, float scale);

    void drawRect(Object obj, int x, int y, int w, int h, int color);

    /**
     * BaseScrollBox pairs this with disableScissor around its content and its scroll bar, which it
     * draws with drawRect.
     */
    void enableScissor(Object obj, int x, int y, int w, int h);

    void disableScissor(Object obj);

    void enableBlend(Object obj);

    void disableBlend(Object obj);
}
