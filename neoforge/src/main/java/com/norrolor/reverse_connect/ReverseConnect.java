package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.client.reverse_connect.gui.impl.RCResImpl;

import java.io.File;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The outer class's static handlers are subscribed for Dist.CLIENT only, so onClientSetup
 * never runs on a dedicated server.
 */
@Mod("reverse_connect")
@EventBusSubscriber(modid = "reverse_connect",value = Dist.CLIENT)
public class ReverseConnect {
    private static final Logger LOGGER = LogManager.getLogger("reverse_connect");
    public ReverseConnect() {
        // GuiEscModifyHandler subscribes itself, on the client only, through @EventBusSubscriber.
    }
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        initRC(true);
    }

    /// 根据上下文分类初始化
    private static void initRC(boolean client) {
        RCCore.init(new IMinecraftOperator() {

            @Override
            public String i18nFormat(String key) {
                // I18n is a client class, so without a client the key is returned untranslated.
                return client ? I18n.get(key) : key;
            }

            @Override
            public Logger getLogger() {
                return LOGGER;
            }

            @Override
            public IRCRes loadRes(String path) {
                // Off the client there are no resources, and callers get null.
                return client ? new RCResImpl(Identifier.fromNamespaceAndPath("reverse_connect", path)) : null;
            }
        });
        RCConfigManager.init(new File(FMLPaths.CONFIGDIR.get().toFile(), "reverse_connect.json"));
    }

    /**
     * Handlers on the game bus with no Dist restriction, so they run on both client and server.
     */
    @EventBusSubscriber(modid = "reverse_connect")
    static class Register {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            ModCmd.register(event.getDispatcher());
        }

        @SubscribeEvent
        public static void onServerAboutToStart(ServerAboutToStartEvent event) {
            MinecraftServer server = event.getServer();
            // Only on a dedicated server. initRC(false) must run before createHostRC, which is
            // passed the server's port.
            if (server.isDedicatedServer()) {
                ReverseConnect.initRC(false);
                RCCore.createHostRC(server.getPort());
            }
        }
    }
}
