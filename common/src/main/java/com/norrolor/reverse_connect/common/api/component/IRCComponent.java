/*
 * Lets common screen code create UI parts without depending on one Minecraft version's widget
 * classes. createButton has a default body that turns a ButtonType into the matching button
 * subclass and passes the same position, size, text and click action to it. Each implementor must
 * supply text inputs, closing the screen and opening a link, which are the version-specific parts.
 * Screens ask for buttons and inputs through this interface and get back AbstractRCButton and
 * ITextInput, the common types.
 */
package com.norrolor.reverse_connect.common.api.component;

import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;
import com.norrolor.reverse_connect.common.render.component.AddButton;
import com.norrolor.reverse_connect.common.render.component.AutoButton;
import com.norrolor.reverse_connect.common.render.component.BackButton;
import com.norrolor.reverse_connect.common.render.component.ConnectButton;
import com.norrolor.reverse_connect.common.render.component.DeleteButton;
import com.norrolor.reverse_connect.common.render.component.DisconnectButton;
import com.norrolor.reverse_connect.common.render.component.EditButton;
import com.norrolor.reverse_connect.common.render.component.HelpButton;
import com.norrolor.reverse_connect.common.render.component.ManualButton;
import com.norrolor.reverse_connect.common.render.component.RCBaseButton;
import com.norrolor.reverse_connect.common.render.component.SaveButton;
import com.norrolor.reverse_connect.common.render.component.ServerAutoButton;
import com.norrolor.reverse_connect.common.render.component.ServerManualButton;
import com.norrolor.reverse_connect.common.render.component.StartServerButton;
import com.norrolor.reverse_connect.common.render.component.StopServerButton;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;
import com.norrolor.reverse_connect.common.render.obj.InputType;

/**
 * 创建组件的接口，用于兼容不同版本minecraft组件
 */
public interface IRCComponent {
    /**
     * 创建按钮的接口
     * @param x left
     * @param y top
     * @param width 宽
     * @param height 高
     * @param type 按钮类型
     * @return 按钮
     */
    default AbstractRCButton createButton(int x, int y, int width, int height, String text, IButtonAction action, ButtonType type) {
        // A switch on an enum throws NullPointerException when type is null. Every case passes all
        // six arguments on unchanged, so createButton(0, 0, 20, 20, text, action, SAVE) returns a
        // SaveButton at 0,0 that is 20 by 20.
        switch (type) {
            case CONNECT:
                return new ConnectButton(x, y, width, height, text, action);
            case DISCONNECT:
                return new DisconnectButton(x, y, width, height, text, action);
            case AUTO:
                return new AutoButton(x, y, width, height, text, action);
            case EDIT:
                return new EditButton(x, y, width, height, text, action);
            case DELETE:
                return new DeleteButton(x, y, width, height, text, action);
            case ADD:
                return new AddButton(x, y, width, height, text, action);
            case SAVE:
                return new SaveButton(x, y, width, height, text, action);
            case BACK:
                return new BackButton(x, y, width, height, text, action);
            case MANUAL:
                return new ManualButton(x, y, width, height, text, action);
            case SERVER_START:
                return new StartServerButton(x, y, width, height, text, action);
            case SERVER_STOP:
                return new StopServerButton(x, y, width, height, text, action);
            case SERVER_AUTO:
                return new ServerAutoButton(x, y, width, height, text, action);
            case SERVER_MANUAL:
                return new ServerManualButton(x, y, width, height, text, action);
            case HELP:
                return new HelpButton(x, y, width, height, text, action);
            // Any ButtonType constant with no case above, including ones added later, gets a plain
            // RCBaseButton instead of an error.
            default:
                return new RCBaseButton(x, y, width, height, text, action);
        }
    }

    /**
     * 创建文本组件
     * @param x left
     * @param y top
     * @param width 宽
     * @param height 高
     * @param type 文本组件类型
     * @return 文本组件
     */
    ITextInput createTextInput(int x, int y, int width, int height, InputType type);

    /**
     * 关闭MC界面
     */
    void close();

    /**
     * 打开对应的事件处理方法
     * @param url 链接
     */
    void openLink(String url);
}
