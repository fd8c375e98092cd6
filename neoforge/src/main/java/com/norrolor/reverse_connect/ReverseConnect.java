package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.gui.impl.RCResImpl;
import com.norrolor.reverse_connect.handler.GuiEscModifyHandler;

import java.io.File;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The outer class's static handlers are on the MOD bus for Dist.CLIENT only, so onClientSetup
 * never runs on a dedicated server.
 */
@Mod("reverse_connect")
@Mod.EventBusSubscriber(modid = "reverse_connect",value = Dist.CLIENT,bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReverseConnect {
    private static final Logger LOGGER = LogManager.getLogger("reverse_connect");
    public ReverseConnect() {
        // GuiEscModifyHandler is registered on the Forge bus only in the client distribution.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new GuiEscModifyHandler());
        }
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
                return client ? I18n.m_118938_(key) : key;
            }

            @Override
            public Logger getLogger() {
                return LOGGER;
            }

            @Override
            public IRCRes loadRes(String path) {
                // Off the client there are no resources, and callers get null.
                return client ? new RCResImpl(ResourceLocation.fromNamespaceAndPath("reverse_connect", path)) : null;
            }
        });
        RCConfigManager.init(new File(FMLPaths.CONFIGDIR.get().toFile(), "reverse_connect.json"));
    }

    /**
     * Handlers on the FORGE bus with no Dist restriction, so they run on both client and server.
     */
    @Mod.EventBusSubscriber(modid = "reverse_connect", bus = Mod.EventBusSubscriber.Bus.FORGE)
    static class Register {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            ModCmd.register(event.getDispatcher());
        }

        @SubscribeEvent
        public static void onServerAboutToStart(ServerAboutToStartEvent event) {
            MinecraftServer server = event.getServer();
            // Only when m_6982_() is true. initRC(false) must run before createHostRC, which is
            // passed m_7010_().
            if (server.m_6982_()) {
                ReverseConnect.initRC(false);
                RCCore.createHostRC(server.m_7010_());
            }
        }
    }
}
