/*
 * Shared setup for the common tests. init gives RCCore an operator that returns each text key
 * unchanged, logs to the "reverse_connect" logger and loads no resources. It then points
 * RCConfigManager at config/reverse_connect.json under the given directory. freePort and await
 * support tests that open sockets and wait on background work.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Sets the core up as a dedicated server does (keys for texts, no textures), with the config in
 * the given directory.
 */
final class TestCore {
    private TestCore() {
    }

    /**
     * A fresh directory under target, left in place: a delayed config save may still write into
     * it after a test.
     */
    static Path newDir() {
        try {
            // Each call makes a new directory named rc plus a random suffix under
            // target/test-dirs.
            return Files.createTempDirectory(Files.createDirectories(Path.of("target", "test-dirs")), "rc");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static File init(Path dir) {
        RCCore.init(new IMinecraftOperator() {
            @Override
            public String i18nFormat(String key) {
                return key;
            }

            @Override
            public Logger getLogger() {
                return LogManager.getLogger("reverse_connect");
            }

            @Override
            public IRCRes loadRes(String path) {
                return null;
            }
        });
        // The same file is handed to RCConfigManager and returned to the caller.
        File file = dir.resolve("config").resolve("reverse_connect.json").toFile();
        RCConfigManager.init(file);
        return file;
    }

    static int freePort() throws IOException {
        // Port 0 lets the system pick the port. The socket is closed on return, so the port is
        // free but not held.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * The condition is polled every 20 ms for up to 10 seconds. fail throws, which ends the loop
     * with a message naming what was awaited.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}
