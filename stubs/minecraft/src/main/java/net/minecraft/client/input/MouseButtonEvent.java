// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.input;

/** A mouse button at a GUI position; button 0 is the left one. */
public record MouseButtonEvent(double x, double y, int button) {
}
