/*
 * Runs a relay (RemoteRCManager) and a host (HostRCManager) over loopback. A player socket on the
 * relay port should get its bytes back through a host channel and the echoing game socket. setUp
 * starts the echo server, then starts the relay and waits until it accepts connections, then
 * builds the host against the game port. tearDown closes them in reverse. connectHost and
 * assertEchoed are shared by the tests.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.bridge.HostBridge;
import com.norrolor.reverse_connect.common.bridge.RemoteBridge;
import com.norrolor.reverse_connect.common.network.host.HostRCManager;
import com.norrolor.reverse_connect.common.network.host.obj.RCCStage;
import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;
import com.norrolor.reverse_connect.common.network.remote.RemoteRCManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** A relay and a host channel over loopback; the host's game port is an echo server. */
class RelayTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own config directory.
     */
    private final Path dir = TestCore.newDir();
    private ServerSocket game;
    private RemoteRCManager relay;
    private HostRCManager host;
    private int relayPort;

    @BeforeEach
    void setUp() throws Exception {
        TestCore.init(dir);
        game = new ServerSocket(0);
        // Each accepted socket gets its own thread, which copies input back to output until the
        // peer closes. Closing game in tearDown makes accept throw and ends the loop. The daemon
        // flag keeps these threads from holding the JVM open.
        Thread echo = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = game.accept();
                    Thread copy = new Thread(() -> {
                        try (socket) {
                            socket.getInputStream().transferTo(socket.getOutputStream());
                        } catch (IOException ignored) {
                        }
                    });
                    copy.setDaemon(true);
                    copy.start();
                }
            } catch (IOException ignored) {
            }
        });
        echo.setDaemon(true);
        echo.start();

        relayPort = TestCore.freePort();
        relay = new RemoteRCManager(new RemoteBridge(), null);
        relay.setPortUnSave(relayPort, false);
        relay.startRCServer();
        // startRCServer is followed by polling with real connections, so the tests only start once
        // the relay port is open.
        TestCore.await("relay to listen", () -> {
            try (Socket probe = new Socket("127.0.0.1", relayPort)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        host = new HostRCManager(game.getLocalPort(), new HostBridge());
    }

    @AfterEach
    void tearDown() throws IOException {
        host.shutdown();
        relay.stopRCServer();
        relay.shutdown();
        game.close();
    }

    /**
     * The channel is created without auto-connect and then connected explicitly. foreachChannel
     * leaves the last channel it visited in the reference, which is the only one here.
     */
    private RCChannel connectHost() throws InterruptedException {
        int id = host.createChannelUnsave(-1, "relay", "127.0.0.1:" + relayPort, false);
        AtomicReference<RCChannel> channel = new AtomicReference<>();
        host.foreachChannel(channel::set);
        host.connect(id);
        TestCore.await("the channel to be verified", () -> channel.get().getStage() == RCCStage.SUCCESS);
        return channel.get();
    }

    /**
     * readNBytes blocks until it has as many bytes as text has characters, which matches the ASCII
     * text used here. The 5 second timeout turns a missing echo into a failure instead of a hang.
     */
    private void assertEchoed(String text) throws IOException {
        try (Socket player = new Socket("127.0.0.1", relayPort)) {
            player.setSoTimeout(5000);
            player.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
            byte[] back = player.getInputStream().readNBytes(text.length());
            assertEquals(text, new String(back, StandardCharsets.UTF_8));
        }
    }

    @Test
    void playerBytesReachTheGameAndComeBack() throws Exception {
        RCChannel channel = connectHost();
        assertEchoed("hello through the relay");
        // The stage is checked right after disconnect returns, with no waiting.
        host.disconnect(channel.getId());
        assertEquals(RCCStage.STOP, channel.getStage());
    }

    @Test
    void deletingAllStopsTheReconnectsOfAFailedAutoChannel() throws Exception {
        // The target is a port that was just freed, so the connection fails. The last argument is
        // true here, unlike in connectHost. The 3.5 second sleep gives time for a reconnect to
        // change the stage away from STOP.
        host.createChannelUnsave(-1, "gone", "127.0.0.1:" + TestCore.freePort(), true);
        AtomicReference<RCChannel> channel = new AtomicReference<>();
        host.foreachChannel(channel::set);
        TestCore.await("the connection to fail", () -> channel.get().getStage() == RCCStage.ERROR);
        host.removeAllChannel();
        Thread.sleep(3500);
        assertEquals(RCCStage.STOP, channel.get().getStage());
    }

    @Test
    void peerWithWrongCodeGetsNothingRelayed() throws Exception {
        // The intruder connects before the host channel exists and sends the wrong text. After a
        // player's echo succeeds, a read on the intruder must time out after 300 ms, so none of
        // the relayed bytes reached it.
        try (Socket intruder = new Socket("127.0.0.1", relayPort)) {
            intruder.getOutputStream().write("not_the_code".getBytes(StandardCharsets.UTF_8));
            Thread.sleep(200);
            connectHost();
            assertEchoed("for the player only");
            intruder.setSoTimeout(300);
            InputStream in = intruder.getInputStream();
            assertThrows(SocketTimeoutException.class, in::read);
        }
    }
}
