// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package com.mojang.blaze3d.platform;

/** A fixed 854x480 window at GUI scale 2, so the GUI is 427x240. */
public class Window {
    private final int width = 854, height = 480;
    private final double guiScale = 2;

    public int getGuiScaledWidth() {
        return (int) (width / guiScale);
    }

    public int getGuiScaledHeight() {
        return (int) (height / guiScale);
    }
}
