/*
 * Launches one Fabric client for all tests and drives it through text actions passed to
 * Minecraft.run. Before launch, a config file sets an empty ip list and a free relay port with
 * auto-start off. The tests share static state: the client, RCCore's managers and out, which
 * collects all console and render output. Each test first returns to the title screen, where the
 * pause and multiplayer handler clears the host state.
 */
package com.norrolor.client.reverse_connect;

import com.google.gson.JsonParser;
import com.norrolor.client.reverse_connect.gui.GuiConnectList;
import com.norrolor.client.reverse_connect.gui.GuiRCConfig;
import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.common.network.host.obj.RCCStage;
import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * The client as the Fabric launcher joins it (fabric.mod.json entrypoints, mixin config,
 * CLIENT_STARTED), driven by the user actions of the stand-in window. Layout: GUI 427x240.
 */
class FabricClientTest {
    private static Path dir;
    private static Minecraft minecraft;
    private static int relayPort;
    /**
     * This output is never cleared. A test that needs only one frame records out.size() first and
     * reads from there.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void launch() throws Exception {
        dir = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "client");
        relayPort = freePort();
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/reverse_connect.json"),
                "{\"clientConfig\":{\"ips\":[]},\"serverConfig\":{\"port\":" + relayPort + ",\"auto\":false}}");
        // The order matters: Knot must be set up before the client is built, and the mods must be
        // loaded before CLIENT_STARTED fires.
        Knot.setUp(new String[]{"--gameDir", dir.toString()});
        minecraft = new Minecraft(dir.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        Knot.loadMods("client");
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
    }

    /** Each test starts on the title screen, out of any world. */
    @BeforeEach
    void toTitle() throws Exception {
        act("title");
    }

    private static void act(String... actions) throws Exception {
        // The actions are joined with newlines, so each one is read as its own line.
        minecraft.run(new BufferedReader(new StringReader(String.join("\n", actions))));
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static List<RCChannel> channels() {
        List<RCChannel> channels = new ArrayList<>();
        RCCore.getHostRCManager().foreachChannel(channels::add);
        return channels;
    }

    @Test
    void multiplayerScreenGetsTheButtonAndTheRelayAddressOnce() throws Exception {
        // The multiplayer screen is opened twice. The handler only adds the relay address when it
        // is absent, so servers.json must end with exactly one entry.
        act("multiplayer", "multiplayer");
        assertTrue(minecraft.screen.children().stream().anyMatch(child ->
                child instanceof Button button && button.getMessage().equals(Component.translatable("gui.reverse_connect"))));
        // The relay port comes from the config written in launch.
        assertEquals(relayPort, RCCore.getRemoteRCManager().getPort());
        String servers = Files.readString(dir.resolve("servers.json"));
        assertEquals(1, JsonParser.parseString(servers).getAsJsonArray().size(), servers);
        assertTrue(servers.contains("127.0.0.1:" + relayPort), servers);
    }

    @Test
    void relayScreenStartsOnTheTypedPortStopsAndFlipsAutoStart() throws Exception {
        int port = freePort();
        // The click at 10,10 falls inside the button placed at (6,6) with size 80x20.
        act("multiplayer", "click 10 10");
        assertInstanceOf(GuiRCConfig.class, minecraft.screen);
        act("click 210 140", "key 259", "key 259", "key 259", "key 259", "key 259", "type " + port, "click 205 118");
        await("the relay to listen on " + port, () -> listening(port));
        // Clicking the same spot again after a render stops the relay.
        act("render", "click 205 118");
        await("the relay to close", () -> !listening(port));
        // The auto-start value is read before the click at 221,118, which must invert it.
        boolean auto = RCConfigManager.getConfigStorge().getRemote().isAuto();
        act("render", "click 221 118");
        assertEquals(!auto, RCConfigManager.getConfigStorge().getRemote().isAuto());
    }

    @Test
    void connectionListAddsAndDeletesChannels() throws Exception {
        // escape opens the pause screen over the LAN world. The click at 320,95 hits the button
        // placed to the right of the player-reporting button.
        act("world", "lan", "escape", "click 320 95");
        assertInstanceOf(GuiConnectList.class, minecraft.screen);
        // add: name and address typed into the dialog
        act("click 185 190", "click 200 105", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259",
                "type home", "click 200 135", "type 127.0.0.1:" + freePort(), "click 212 158");
        assertEquals(1, channels().size());
        assertEquals("home", channels().get(0).getName());
        // a blank address creates nothing
        act("click 185 190", "click 212 158");
        assertEquals(1, channels().size());
        // delete, once the failed connection leaves the row's delete button enabled
        RCChannel channel = channels().get(0);
        // The address points at a port that was just freed, so the channel reaches ERROR. Only
        // then is the row's delete button clicked.
        await("the connection to fail", () -> channel.getStage() == RCCStage.ERROR);
        act("render", "click 278 54");
        assertTrue(RCCore.getHostRCManager().channelIsEmpty());
    }

    @Test
    void connectionListClipsToTheListAndScrollsByAHalfStep() throws Exception {
        act("world", "lan");
        // Nine rows are created directly, without auto-connect, so they do not fit in the list at
        // once.
        for (int i = 0; i < 9; i++) RCCore.getHostRCManager().createChannelUnsave(-1, "row" + i, "127.0.0.1:9", false);
        act("escape", "click 320 95", "render");
        int from = out.size();
        // Only the output of this scroll and render is checked. The list must be clipped to 130,45
        // to 296,180, and row0 must still be drawn, at 151,47.
        act("scroll 200 100 -0.5", "render");
        String frame = out.toString(StandardCharsets.UTF_8).substring(from);
        assertTrue(frame.contains("scissor 130,45 to 296,180"), frame);
        assertTrue(frame.contains("text 151,47 \"row0\""), frame);
    }

    @Test
    void lanStartsTheHostSideAndClearsTheRelayAndTheTitleScreenClearsIt() throws Exception {
        // Opening multiplayer first creates the relay. Starting LAN must clear it and create the
        // host manager. A new channel then targets the integrated server's port.
        act("multiplayer", "world", "lan");
        assertNull(RCCore.getRemoteRCManager());
        assertNotNull(RCCore.getHostRCManager());
        RCCore.getHostRCManager().createChannelUnsave(-1, "probe", "127.0.0.1:9", false);
        assertEquals(minecraft.getSingleplayerServer().getPort(), channels().get(0).getLocalPort());
        act("title");
        assertNull(RCCore.getHostRCManager());
        // The output of the whole run is checked, so no action in any earlier test may have logged
        // "Action failed".
        assertFalse(out.toString(StandardCharsets.UTF_8).contains("Action failed"), out.toString(StandardCharsets.UTF_8));
    }
}
