/*
 * Exercises the JSON config storage against a real file. It checks that initialising writes a
 * default file, that host and remote changes come back after initialising again from the same
 * file, and that bulk removal deletes only the given channels. Each instance works in its own
 * directory from TestCore.newDir.
 */
package com.norrolor.reverse_connect;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrolor.reverse_connect.common.api.IRCConfigStorge;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.common.network.host.obj.ChannelSave;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigStorageTest {
    private final Path dir = TestCore.newDir();

    @Test
    void missingFileIsWrittenWithDefaults() throws Exception {
        File file = TestCore.init(dir);
        JsonObject json = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        // The expected defaults are remote port 25566, auto start on and an empty host channel
        // list.
        assertEquals(25566, json.getAsJsonObject("serverConfig").get("port").getAsInt());
        assertTrue(json.getAsJsonObject("serverConfig").get("auto").getAsBoolean());
        assertTrue(json.getAsJsonObject("clientConfig").getAsJsonArray("ips").isEmpty());
    }

    @Test
    void savedChangeIsReadBackAfterReload() {
        File file = TestCore.init(dir);
        IRCConfigStorge storage = RCConfigManager.getConfigStorge();
        storage.addAndSaveHost(new ChannelSave(7, "home", "example.org:25565", true));
        storage.changePortRemote(30000);
        storage.changeAutoRemote(false);
        storage.closeRemote();

        // The manager is initialised again on the same file and the remote section is reloaded, so
        // the asserts read values back rather than the first storage's fields.
        RCConfigManager.init(file);
        IRCConfigStorge reloaded = RCConfigManager.getConfigStorge();
        reloaded.reloadRemote();
        assertEquals(30000, reloaded.getRemote().getPort());
        assertFalse(reloaded.getRemote().isAuto());
        ChannelSave channel = reloaded.getHost().getIps().get(0);
        assertEquals(7, channel.getId());
        assertEquals("home", channel.getName());
        assertEquals("example.org:25565", channel.getIp());
    }

    @Test
    void removeAllTakesOnlyTheChannelsGiven() {
        TestCore.init(dir);
        IRCConfigStorge storage = RCConfigManager.getConfigStorge();
        storage.addAndSaveHost(new ChannelSave(1, "stopped", "a:1", true));
        storage.addAndSaveHost(new ChannelSave(2, "connected", "b:2", true));
        // The list holds a new object with channel 1's fields, not the stored instance, so removal
        // has to match on content rather than identity.
        storage.removeAllSaveHost(List.of(new ChannelSave(1, "stopped", "a:1", true)));
        assertEquals(List.of(2), storage.getHost().getIps().stream().map(ChannelSave::getId).toList());
    }
}
