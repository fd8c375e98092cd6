/*
 * Names the fifteen button kinds, as plain constants with no extra data.
 */
package com.norrolor.reverse_connect.common.render.obj;

//所有按钮类型
public enum ButtonType {
    CONNECT, AUTO, SERVER_AUTO, MANUAL, SERVER_MANUAL, EDIT, DELETE, DISCONNECT, ADD, SAVE, BACK, SERVER_START, SERVER_STOP, OTHER, HELP;
}
