// Stand-in for Fabric Loader (the mod loader, not served here): the launcher part of the host.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.server.dedicated.DedicatedServer;

import stubs.host.Exit;

/** Starts the dedicated server with the mods loaded; the console is standard input. */
public final class KnotServer {
    public static void main(String[] args) throws Exception {
        Path dir = Knot.setUp(args);
        Knot.loadMods("server");
        new DedicatedServer(dir.toFile(), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
        Exit.afterWorkers();
    }
}
