// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/** Who runs a command: the feedback target and, for a player, its entity (null for the console). */
public class CommandSourceStack {
    private final CommandSource source;
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Entity entity) {
        this.source = source;
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public void sendSystemMessage(Component message) {
        source.sendSystemMessage(message);
    }
}
