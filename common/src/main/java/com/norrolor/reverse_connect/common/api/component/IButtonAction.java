package com.norrolor.reverse_connect.common.api.component;

import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;

/**
 * @description 放置组件被点击事件时的执行逻辑
 */
public interface IButtonAction {
    /**
     * 执行的方法
     */
    void func(AbstractRCButton button);
}
