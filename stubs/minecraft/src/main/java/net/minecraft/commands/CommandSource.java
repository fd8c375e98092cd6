// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Where a command's feedback goes: the server console, a player. */
public interface CommandSource {
    void sendSystemMessage(Component message);
}
