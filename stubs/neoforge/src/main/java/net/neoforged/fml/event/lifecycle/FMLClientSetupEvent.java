// Stand-in for NeoForge (the mod loader, not served here): only the members the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted on the mod bus while the client starts, before the first screen. */
public class FMLClientSetupEvent extends Event implements IModBusEvent {
}
