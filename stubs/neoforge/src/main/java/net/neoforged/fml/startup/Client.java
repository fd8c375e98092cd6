// Stand-in for NeoForge (the mod loader, not served here): the launcher part of the host.
package net.neoforged.fml.startup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import stubs.host.Exit;

/** Starts the client with the mods loaded; user actions come from standard input. */
public final class Client {
    public static void main(String[] args) throws Exception {
        Path dir = FMLLoader.setUp(args);
        Minecraft minecraft = new Minecraft(dir.toFile(), System.out);
        FMLLoader.loadMods(Dist.CLIENT);
        minecraft.run(new BufferedReader(new InputStreamReader(System.in)));
        Exit.afterWorkers();
    }
}
