package com.norrolor.reverse_connect.common.api.component;

/**
 * RC的按钮控制方法
 */
public interface IRCButton {
    /**
     * 按钮的id
     * @return 按钮id
     */
    int getID();

    /**
     * 点击后触发的事件
     */
    void action();

    /**
     * 控制显隐
     * @param show 是否显示
     */
    void visible(boolean show);

    /**
     * 是否可点击
     * @param enabled 是否可点击
     */
    void enable(boolean enabled);

    /**
     * 控制控件位置
     * @param x left
     * @param y top
     * @param width 宽
     * @param height 高
     */
    void resize(int x, int y, int width, int height);
}
