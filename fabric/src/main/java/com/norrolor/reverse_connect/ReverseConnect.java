/*
 * Registers the mod's command tree through ModCmd each time Fabric fires the command registration
 * event.
 */
package com.norrolor.reverse_connect;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class ReverseConnect implements ModInitializer {
	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> {
			ModCmd.register(dispatcher);
		});
	}
}
