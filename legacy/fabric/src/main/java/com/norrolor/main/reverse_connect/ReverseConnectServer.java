/*
 * Sets up the reverse-connect core for a dedicated server and starts a host connection once.
 * RCCore gets an operator, the config manager gets reverse_connect.json in the loader's config
 * directory, and a hook runs at the end of each server tick.
 */
package com.norrolor.main.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;

import java.io.File;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3176;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReverseConnectServer implements DedicatedServerModInitializer {

    private static final Logger LOGGER = LogManager.getLogger("reverse_connect");
    /**
     * Static flag that lets the tick hook call createHostRC only once; it is cleared only after
     * that call returns.
     */
    private static boolean first = true;

    @Override
    public void onInitializeServer() {
        RCCore.init(new IMinecraftOperator() {
            @Override
            public String i18nFormat(String key) {
                // Keys are returned untranslated.
                return key;
            }

            @Override
            public Logger getLogger() {
                return LOGGER;
            }

            @Override
            public IRCRes loadRes(String path) {
                // Gives null for every path.
                return null;
            }
        });
        // Runs before the tick hook is registered, so the config is loaded before createHostRC can
        // run.
        RCConfigManager.init(new File(FabricLoader.getInstance().getConfigDir().toFile(), "reverse_connect.json"));
        // Start the host connection once, on the first tick of a dedicated server
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!first) {
                return;
            }
            // If the server is not a class_3176, first stays true and the check repeats on the
            // next tick.
            if (server instanceof class_3176 dedicatedServer) {
                RCCore.createHostRC(dedicatedServer.method_12918());
                first = false;
            }
        });
    }

}
