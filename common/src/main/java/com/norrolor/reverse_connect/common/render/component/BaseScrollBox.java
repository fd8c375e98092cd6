/*
 * Scrolls content taller than its box, with offsets running from 0 down to maxScroll, the negative
 * overflow. Wheel turns and bar drags set the target preScroll. render eases the drawn offset
 * toward that target, hands it to the IScrollRender callback inside a scissor clip, then draws a
 * white bar that shrinks as the overflow grows. With the two-argument constructor, resize must be
 * called before the box is used.
 */
package com.norrolor.reverse_connect.common.render.component;

import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.common.render.obj.ScrollRenderParam;
import com.norrolor.reverse_connect.common.utils.RenderUtil;

public class BaseScrollBox {

    public int scrollOffset = 0;//滚动偏移量到游戏渲染前
    public double scrollNow = 0;
    public int preScroll = 0; //未滚动真正偏移量
    public int maxScroll = 0; //能移动区域
    public final static int SCROLL_BAR_W = 3; //滚动条宽度
    public int scrollBarH = 0; //滚动条高度
    public int scrollBarY = 0;
    public int scrollBarX = 0;
    public int holdY = 0;
    public int holdOffset;
    public boolean mousePress = false;
    public boolean scrollBarMove = false;
    public int boxX, boxY, boxW, boxH, contentH;
    protected final IRCRender render;
    protected final IScrollRender renderContent;
    protected final ScrollRenderParam param = new ScrollRenderParam();

    public BaseScrollBox(int boxX, int boxY, int boxW, int boxH, int contentH, IRCRender render, IScrollRender renderContent) {
        this.render = render;
        this.renderContent = renderContent;
        resize(boxX, boxY, boxW, boxH, contentH);
    }

    /**
     * Leaves every size at 0, so maxScroll stays 0 and nothing scrolls until resize is called.
     */
    public BaseScrollBox(IRCRender render, IScrollRender renderContent) {
        this.render = render;
        this.renderContent = renderContent;
    }

    public void resize(int boxX, int boxY, int boxW, int boxH, int contentH) {
        this.boxW = boxW;
        this.boxH = boxH;
        this.contentH = contentH;
        resize(boxX, boxY);
        refreshScroll();
    }

    public void resize(int contentH) {
        this.contentH = contentH;
        refreshScroll();
    }

    /**
     * Only moves the box and the bar x; the scroll range is not recomputed.
     */
    public void resize(int boxX, int boxY) {
        this.boxX = boxX;
        this.boxY = boxY;
        scrollBarX = boxX + boxW - SCROLL_BAR_W;
    }

    protected void refreshScroll() {
        // Overflow as a non-positive number: a box 100 high with content 300 high gives -200, and
        // content that fits gives 0.
        maxScroll = Math.min(boxH - contentH, 0);
        // Content that shrank pulls a deeper target back to the new end.
        preScroll = Math.max(preScroll, maxScroll);
        if (maxScroll == 0) {
            scrollBarH = 0;
        } else {
            // This reduces to contentH divided by the overflow to the power 0.3, with a floor of
            // 5: for -200 that is 300 / 4.90, so 61.
            scrollBarH = Math.max((int) (contentH - (contentH * (1 - 1 / Math.pow(-maxScroll, 0.3)))), 5);
        }
    }

    public void render(Object obj, int mouseX, int mouseY, float partialTicks) {
        render.enableScissor(obj, boxX - SCROLL_BAR_W, boxY, boxW + SCROLL_BAR_W * 2, boxH);
        if (scrollOffset != preScroll) {
            final float speed;
            if (scrollBarMove) {
                speed = 0.8F;
            } else {
                speed = 0.5F;
            }
            // Each frame closes partialTicks times speed of the remaining gap, kept within
            // [maxScroll, 0]. Going from 0 toward -100 at speed 0.5 with partialTicks 1 gives -50,
            // then -75.
            if (scrollNow > preScroll) {
                scrollNow = Math.min(scrollNow - partialTicks * (scrollNow - preScroll) * speed, 0);
            } else if (scrollNow < preScroll) {
                scrollNow = Math.max(scrollNow + partialTicks * (preScroll - scrollNow) * speed, maxScroll);
            }
            scrollOffset = (int) scrollNow;
        }

        renderContent.render(param.modify(obj, mouseX, mouseY, partialTicks, boxX, boxY, boxW, boxH, scrollOffset));

        if (scrollBarH != 0 && maxScroll != 0) {
            int canMove = boxH - scrollBarH;
            // The offset's share of maxScroll places the bar in the free track: offset -100 of
            // -200, with a 61-high bar in a 100-high box, puts the bar 19 below the top.
            scrollBarY = (int) (boxY + (scrollOffset / (double) maxScroll) * canMove);
            render.drawRect(obj, scrollBarX, scrollBarY, SCROLL_BAR_W, scrollBarH, -1);
        }

        render.disableScissor(obj);
    }

    public void onMouseWheel(int wheel) {
        if (wheel != 0) {
            // Integer division by 8 turns a wheel step of 120 into 15 pixels toward the top; a
            // step of less than 8 either way does nothing.
            preScroll = Math.min(Math.max(preScroll + (wheel / 8), maxScroll), 0);
        }
    }

    public void onMouseClickMove(int mouseX, int mouseY, int clickedMouseButton) {
        if (maxScroll != 0) {
            // mousePress is false only on the first move after a release or after creation. The
            // grab is therefore tested once per press, and only when the pointer is on the bar.
            if (!mousePress) {
                // holdY 0 doubles as the no-grab marker, so a grab only starts when none is held.
                if (holdY == 0 && RenderUtil.pointInRange(mouseX, mouseY, scrollBarX, scrollBarY, SCROLL_BAR_W, scrollBarH)) {
                    holdY = mouseY;
                    holdOffset = scrollOffset;
                }
            }
            if (!scrollBarMove)
                scrollBarMove = true;
            // holdOffset 1, which no offset can be, marks that no drag is active after a release.
            if (holdY != 0 && holdOffset != 1) {
                int canMove = boxH - scrollBarH;
                int move = holdY - mouseY;
                // Pointer travel is scaled by overflow over track length: dragging down 10 on a
                // 39-long track with maxScroll -200 gives 51, so the target moves 51 further down.
                int moveOffset = (int) ((move / (double) canMove) * maxScroll);
                preScroll = Math.min(Math.max(holdOffset - moveOffset, maxScroll), 0);
            }
        }
        if (!mousePress)
            mousePress = true;
    }

    public void onMouseReleased(int mouseX, int mouseY, int state) {
        if (mousePress)
            mousePress = false;
        holdY = 0;
        holdOffset = 1;
        if (scrollBarMove) {
            scrollBarMove = false;
        }
    }


}
