/*
 * Client entry point for the Fabric loader. The constructor starts the mixin bootstrap.
 * Initialization registers a listener that runs once the client has started: it sets up the shared
 * core with a game operator for translations, logging and resource lookup, then loads the config
 * file from the loader's config directory. The escape handler is registered right away, without
 * waiting for the client to start.
 */
package com.norrolor.client.reverse_connect;

import com.norrolor.client.reverse_connect.gui.impl.RCResImpl;
import com.norrolor.client.reverse_connect.handler.GuiEscModifyHandler;
import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.resources.Identifier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.launch.MixinBootstrap;

public class ReverseConnectClient implements ClientModInitializer {

    private static final Logger LOGGER = LogManager.getLogger("reverse_connect");

    public ReverseConnectClient() {
        MixinBootstrap.init();
    }

    @Override
    public void onInitializeClient() {
        ClientLifecycleEvents.CLIENT_STARTED.register((m) -> {

            // The core is set up before the config manager, and both wait for client start.
            RCCore.init(new IMinecraftOperator() {
                @Override
                public String i18nFormat(String key) {
                    return I18n.get(key);
                }

                @Override
                public Logger getLogger() {
                    return LOGGER;
                }

                @Override
                public IRCRes loadRes(String key) {
                    // Every resource key goes into the reverse_connect namespace, so key "x"
                    // becomes reverse_connect:x.
                    return new RCResImpl(Identifier.fromNamespaceAndPath("reverse_connect", key));
                }
            });
            // The file is reverse_connect.json inside the loader's config directory.
            RCConfigManager.init(new File(
                    FabricLoader.getInstance().getConfigDir().toFile(),
                    "reverse_connect.json"
                    )
            );
        });

        // Runs during initialization, before the client-start listener above has fired.
        GuiEscModifyHandler.register();
    }
}
