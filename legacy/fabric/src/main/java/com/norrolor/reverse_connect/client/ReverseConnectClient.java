/*
 * Fabric client entry point for the mod. The constructor starts Mixin. onInitializeClient puts off
 * core and config setup until the client has started, but it registers the Esc handler and a
 * resource reload listener right away. Inside that start callback, RCCore is set up before
 * RCConfigManager. The listener reloads RCCore's language strings on each client resource reload.
 */
package com.norrolor.reverse_connect.client;

import com.norrolor.reverse_connect.client.gui.impl.RCResImpl;
import com.norrolor.reverse_connect.client.handler.GuiEscModifyHandler;
import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1074;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.launch.MixinBootstrap;

@Environment(EnvType.CLIENT)
public class ReverseConnectClient implements ClientModInitializer {
    private final static Logger LOGGER = LogManager.getLogger("reverse_connect");

    public ReverseConnectClient() {
        MixinBootstrap.init();
    }

    @Override
    public void onInitializeClient() {
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            //初始化核心
            RCCore.init(new IMinecraftOperator() {
                @Override
                public String i18nFormat(String key) {
                    return class_1074.method_4662(key);
                }

                @Override
                public Logger getLogger() {
                    return LOGGER;
                }

                @Override
                public IRCRes loadRes(String path) {
                    return new RCResImpl(class_2960.method_43902("reverse_connect", path));
                }
            });
            //初始化配置文件
            RCConfigManager.init(new File(class_310.method_1551().field_1697, "config/reverse_connect.json"));
        });
        //注册ESC登录修改
        GuiEscModifyHandler.register();
        //注册重载监听器
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                // The listener's id is reverse_connect:rc_reload, and it must stay unique among
                // reload listeners.
                return class_2960.method_43902("reverse_connect", "rc_reload");
            }

            @Override
            public void method_14491(class_3300 manager) {
                RCCore.reloadLang();
            }
        });
    }
}
