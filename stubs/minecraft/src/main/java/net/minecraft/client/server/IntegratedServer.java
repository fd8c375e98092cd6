// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

import stubs.host.InjectionPoints;

/** The single-player world's server; it accepts no connections, it only keeps its LAN port. */
public class IntegratedServer extends MinecraftServer {
    private boolean published;

    public IntegratedServer() {
        startServer(Commands.CommandSelection.INTEGRATED);
    }

    /** Opens the world to LAN on the given port; mixins injected at its return run after it. */
    public boolean publishServer(int port) {
        setPort(port);
        published = true;
        System.out.println("Local game hosted on port " + port);
        return InjectionPoints.atReturn(IntegratedServer.class, "publishServer", true);
    }

    public boolean isPublished() {
        return published;
    }

    @Override
    public boolean isDedicatedServer() {
        return false;
    }
}
