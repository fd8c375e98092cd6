/*
 * Sets up Reverse Connect on a dedicated server. It gives RCCore an operator that returns text
 * keys unchanged, logs through a shared logger and loads no resources, loads the JSON config from
 * the Fabric config directory, and then creates the host once, on the first server tick, using the
 * server's port.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;

import java.io.File;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.dedicated.DedicatedServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReverseConnectServer implements DedicatedServerModInitializer {
    private static final Logger LOGGER = LogManager.getLogger("reverse_connect");

    // The host is created once, on the first server tick
    private static boolean first = true;

    @Override
    public void onInitializeServer() {
        // i18nFormat returns its argument untouched and loadRes returns null, so the server side
        // works without translations or resource files.
        RCCore.init(new IMinecraftOperator() {
            @Override
            public String i18nFormat(String s) {
                return s;
            }

            @Override
            public Logger getLogger() {
                return LOGGER;
            }

            @Override
            public IRCRes loadRes(String s) {
                return null;
            }
        });
        // The config is kept as reverse_connect.json inside the Fabric config directory.
        RCConfigManager.init(new File(FabricLoader.getInstance().getConfigDir().toFile(), "reverse_connect.json"));
        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            // The flag is set only after the host is created, so a tick from a server that is not
            // a DedicatedServer leaves it true and a later tick can still create the host.
            if (first && server instanceof DedicatedServer) {
                RCCore.createHostRC(server.getPort());
                first = false;
            }
        });
    }
}
