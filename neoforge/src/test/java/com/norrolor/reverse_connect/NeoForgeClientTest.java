/*
 * Runs the client through the NeoForge loader in a new game directory and follows one session
 * across three calls to minecraft.run, each feeding its lines as user actions while the client,
 * its files and RCCore's managers carry over. Opening multiplayer adds the mod's button, writes a
 * loopback entry on the configured port and creates a remote manager. Hosting a world over LAN
 * swaps that for a host manager and a GuiConnectList screen, and going back to the title removes
 * the host manager.
 */
package com.norrolor.reverse_connect;

import com.norrolor.client.reverse_connect.gui.GuiConnectList;
import com.norrolor.reverse_connect.common.RCCore;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The client as the NeoForge launcher joins it, driven by the stand-in window's user actions. */
class NeoForgeClientTest {
    @Test
    void multiplayerButtonAndServerEntryThenLanHostAndConnectionList() throws Exception {
        // A new directory under target for each run, so no servers.json or config is left from an
        // earlier run.
        Path dir = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "client");
        Files.createDirectories(dir.resolve("config"));
        // Port 25566 here is the port the server list entry is later expected to carry.
        Files.writeString(dir.resolve("config/reverse_connect.json"),
                "{\"clientConfig\":{\"ips\":[]},\"serverConfig\":{\"port\":25566,\"auto\":false}}");
        // The game directory is set before the client is built, and mods load only once the client
        // exists.
        FMLLoader.setUp(new String[]{"--gameDir", dir.toString()});
        Minecraft minecraft = new Minecraft(dir.toFile(), new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        FMLLoader.loadMods(Dist.CLIENT);

        minecraft.run(new BufferedReader(new StringReader("multiplayer")));
        assertTrue(minecraft.screen.children().stream().anyMatch(child ->
                child instanceof Button button && button.getMessage().equals(Component.translatable("gui.reverse_connect"))));
        // servers.json is read from disk, so this passes only if the entry was saved, not just
        // listed.
        assertTrue(Files.readString(dir.resolve("servers.json")).contains("127.0.0.1:25566"));
        assertNotNull(RCCore.getRemoteRCManager());

        // The click at 320,95 has to open GuiConnectList, as the assertions below check; hosting
        // also ends the remote manager.
        minecraft.run(new BufferedReader(new StringReader("world\nlan\nescape\nclick 320 95")));
        assertNull(RCCore.getRemoteRCManager());
        assertNotNull(RCCore.getHostRCManager());
        assertInstanceOf(GuiConnectList.class, minecraft.screen);
        minecraft.run(new BufferedReader(new StringReader("title")));
        assertNull(RCCore.getHostRCManager());
    }
}
