// Stand-in for NeoForge (the mod loader, not served here): only the members the mod calls.
package net.neoforged.fml.event;

/** Marks the events posted on a mod's own bus. */
public interface IModBusEvent {
}
