// Stand-in for Fabric Loader (the mod loader, not served here): the launcher part of the host.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;

import stubs.host.Exit;

/** Starts the client with the mods loaded; user actions come from standard input. */
public final class KnotClient {
    public static void main(String[] args) throws Exception {
        Path dir = Knot.setUp(args);
        Minecraft minecraft = new Minecraft(dir.toFile(), System.out);
        Knot.loadMods("client");
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
        minecraft.run(new BufferedReader(new InputStreamReader(System.in)));
        Exit.afterWorkers();
    }
}
