/*
 * Mouse button kinds, plus a mapper from integer codes.
 */
package com.norrolor.reverse_connect.common.render.obj;

public enum MouseClickType {
    LEFT, RIGHT, MIDDLE;

    public static MouseClickType toEnum(int i) {
        switch (i) {
            // The default case shares this branch, so any unknown code, such as 7, becomes LEFT.
            case 0: default:return LEFT;
            case 1: return RIGHT;
            case 2: return MIDDLE;
        }
    }
}
