/*
 * Starts a dedicated server through the NeoForge loader on a free port, sends rc commands on its
 * console and reads back what it printed. It checks the listed entry and that the host manager has
 * exactly one channel, bound on the server's own port.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.dedicated.DedicatedServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The dedicated server as the NeoForge launcher starts it from neoforge.mods.toml. */
class NeoForgeServerTest {
    @Test
    void serverHasRcAndAHostSideOnItsPort() throws Exception {
        Path dir = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "server");
        int port;
        // Port 0 makes the system pick a free port; the socket closes before the server binds it,
        // so the port is free again.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Files.writeString(dir.resolve("server.properties"), "server-port=" + port + "\n");
        FMLLoader.setUp(new String[]{"--gameDir", dir.toString()});
        FMLLoader.loadMods(Dist.DEDICATED_SERVER);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DedicatedServer server = new DedicatedServer(dir.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        server.run(new BufferedReader(new StringReader("rc add 127.0.0.1:9 test\nrc set 1 auto false\nrc list\n")));

        String console = out.toString(StandardCharsets.UTF_8);
        assertTrue(console.contains("id:1 | test | 127.0.0.1:9 | "), console);
        List<Integer> localPorts = new ArrayList<>();
        RCCore.getHostRCManager().foreachChannel(channel -> localPorts.add(channel.getLocalPort()));
        // A single element means one channel, on the port from server.properties.
        assertEquals(List.of(port), localPorts);
        // The host manager is reached through RCCore's static getter, so it is cleared here to
        // stay out of later tests in the same JVM.
        RCCore.clearHostRc();
    }
}
