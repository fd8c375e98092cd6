/*
 * Connects the mod to the Fabric client lifecycle. The constructor starts the Mixin bootstrap, and
 * the ESC handler and a resource reload listener are registered right away. Once the client has
 * started, RCCore gets an operator that supplies translation, logging and resources, and the
 * config is then loaded from a JSON file.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IMinecraftOperator;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.config.RCConfigManager;
import com.norrolor.reverse_connect.gui.impl.RCResImpl;
import com.norrolor.reverse_connect.handler.GuiEscModifyHandler;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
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

public class ReverseConnectClient implements ClientModInitializer {
	private static final Logger LOGGER = LogManager.getLogger("reverse_connect");

	public ReverseConnectClient() {
		MixinBootstrap.init();
	}

	@Override
	public void onInitializeClient() {
		// This callback runs only after client start, so it runs later than the registrations
		// below it.
		ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
			RCCore.init(new IMinecraftOperator() {
				@Override
				public String i18nFormat(String s) {
					// The empty argument array means any placeholders in the key's text get no
					// values.
					return class_1074.method_4662(s, new Object[0]);
				}

				@Override
				public Logger getLogger() {
					return LOGGER;
				}

				@Override
				public IRCRes loadRes(String resName) {
					// Each call creates a new resource object in the reverse_connect namespace.
					return new RCResImpl("reverse_connect", resName);
				}
			});
			// RCCore.init runs before this, so the core exists when the config is set up.
			RCConfigManager.init(new File(class_310.method_1551().field_1697, "config/reverse_connect.json"));
		});

		GuiEscModifyHandler.register();

		ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
			@Override
			public class_2960 getFabricId() {
				return new class_2960("reverse_connect");
			}

			@Override
			public void method_14491(class_3300 manager) {
				// This runs on every reload of the chosen resource type, so RCCore's language text
				// follows resource changes.
				RCCore.reloadLang();
			}
		});
	}
}
