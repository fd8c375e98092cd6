// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
// Beyond the game's own members it keeps the lists through which the loader stand-ins hook in
// (the real loaders patch or mix into these places).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public abstract class MinecraftServer {
    public static final List<BiConsumer<CommandDispatcher<CommandSourceStack>, Commands.CommandSelection>> REGISTER_COMMANDS = new CopyOnWriteArrayList<>();
    public static final List<Consumer<MinecraftServer>> ABOUT_TO_START = new CopyOnWriteArrayList<>();
    public static final List<Consumer<MinecraftServer>> END_TICK = new CopyOnWriteArrayList<>();

    private final Commands commands = new Commands();
    private int port = -1;

    /** Registers the commands, then tells the mods the server is about to start. */
    protected void startServer(Commands.CommandSelection selection) {
        REGISTER_COMMANDS.forEach(hook -> hook.accept(commands.getDispatcher(), selection));
        ABOUT_TO_START.forEach(hook -> hook.accept(this));
    }

    public void tickServer() {
        END_TICK.forEach(hook -> hook.accept(this));
    }

    public Commands getCommands() {
        return commands;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public abstract boolean isDedicatedServer();
}
