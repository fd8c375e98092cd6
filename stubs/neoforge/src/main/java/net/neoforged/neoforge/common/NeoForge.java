// Stand-in for NeoForge (the mod loader, not served here): only the members the mod calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** The game's bus: server, command and screen events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
