/*
 * Mutable bundle of render inputs: an opaque object, the mouse position, partial ticks and a box
 * given as x, y, w, h.
 */
package com.norrolor.reverse_connect.common.render.obj;

public class BaseRenderParam {
    public Object object;
    public int mouseX;
    public int mouseY;
    public float partialTicks;
    public int x,y,w,h;

    public BaseRenderParam(Object object, int mouseX, int mouseY, float partialTicks, int x, int y, int w, int h) {
        modify(object, mouseX, mouseY, partialTicks, x, y, w, h);
    }

    public BaseRenderParam() {}

    /**
     * Overwrites every field and returns this, so one instance can be refilled and chained; the
     * no-arg constructor leaves zeros and a null object.
     */
    public BaseRenderParam modify(Object object, int mouseX, int mouseY, float partialTicks, int x, int y, int w, int h) {
        this.object = object;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.partialTicks = partialTicks;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        return this;
    }
}
