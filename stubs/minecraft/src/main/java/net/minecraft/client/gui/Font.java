// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.gui;

/** The game font, measured as 6 pixels a character and 9 a line. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
