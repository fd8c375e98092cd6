/*
 * Render parameters with a vertical scroll offset added, starting at 0.
 */
package com.norrolor.reverse_connect.common.render.obj;

public class ScrollRenderParam extends BaseRenderParam {
    public int offsetY;

    /**
     * Fills the base fields, then offsetY; the inherited eight-argument modify leaves offsetY
     * unchanged.
     */
    public ScrollRenderParam modify(Object object, int mouseX, int mouseY, float partialTicks, int x, int y, int w, int h, int offsetY) {
        super.modify(object, mouseX, mouseY, partialTicks, x, y, w, h);
        this.offsetY = offsetY;
        return this;
    }
}
