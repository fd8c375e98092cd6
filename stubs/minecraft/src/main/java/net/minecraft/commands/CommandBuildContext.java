// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.commands;

/** Registry access handed to command registration; the mod does not use it. */
public interface CommandBuildContext {
}
