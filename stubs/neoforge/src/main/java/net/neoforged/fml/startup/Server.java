// Stand-in for NeoForge (the mod loader, not served here): the launcher part of the host.
package net.neoforged.fml.startup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.server.dedicated.DedicatedServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import stubs.host.Exit;

/** Starts the dedicated server with the mods loaded; the console is standard input. */
public final class Server {
    public static void main(String[] args) throws Exception {
        Path dir = FMLLoader.setUp(args);
        FMLLoader.loadMods(Dist.DEDICATED_SERVER);
        new DedicatedServer(dir.toFile(), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
        Exit.afterWorkers();
    }
}
