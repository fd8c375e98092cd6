/*
 * Hit-testing helper: checks whether a point lies within a box, edges inclusive.
 */
package com.norrolor.reverse_connect.common.utils;

public class RenderUtil {
    public static boolean pointInRange(int px, int py, int boxX, int boxY, int boxW, int boxH) {
        return px >= boxX && px <= boxX + boxW && py >= boxY && py <= boxY + boxH;
    }
}
