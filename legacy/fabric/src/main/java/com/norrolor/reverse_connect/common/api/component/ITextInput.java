/*
 * Lets common screens drive a text field without depending on a Minecraft widget class; instances
 * come from IRCComponent.createTextInput. Drawing, mouse clicks, key input and screen updates are
 * all passed in through these I-prefixed methods.
 */
package com.norrolor.reverse_connect.common.api.component;

import com.norrolor.reverse_connect.common.render.obj.InputType;

/**
 * 抽象文本组件接口
 */
public interface ITextInput {

    /**
     * 聚焦到当前组件
     */
    void focusI();

    String getIInputText();

    void setIInputText(String s);

    void setIMaxLength(int maxLength);

    void setOnlyIntNumber(boolean b);

    void resizeI(int left, int top, int width, int height);

    /**
     * This overload takes only a width and a height, while the one above also takes the left and
     * top position.
     */
    void resizeI(int width, int height);

    void drawI(Object textHelper, int yF, int startHeight, float partialTicks);

    void setIInputVisible(boolean b);

    void setInputEnabled(boolean b);

    void setIType(InputType p);

    void onIMouseClicked(int b, int mouseX, int mouseY);

    void onIKeyTyped(char charTyped, int lwjglKeyCode);

    void onIUpdateScreen();

    InputType getIType();
}
