/*
 * Three edit box kinds, IP, name and port, with no extra data.
 */
package com.norrolor.reverse_connect.common.render.obj;

//所有编辑框类型
public enum InputType {
    IP, NAME, PORT
}
