// Stand-in for Fabric Loader / Fabric API (the mod loader, not served here): only the members the mod calls.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

/** Fired when a server builds its command tree. */
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = Hook.create();

    void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment);

    final class Hook {
        private static Event<CommandRegistrationCallback> create() {
            Event<CommandRegistrationCallback> event = new Event<>(listeners -> (dispatcher, context, selection) -> {
                for (CommandRegistrationCallback listener : listeners) listener.register(dispatcher, context, selection);
            });
            MinecraftServer.REGISTER_COMMANDS.add((dispatcher, selection) -> event.invoker().register(dispatcher, new CommandBuildContext() { }, selection));
            return event;
        }
    }
}
