// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.gui;

/** The game font, measured as 6 pixels a character. */
public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
