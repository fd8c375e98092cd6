// Stand-in for NeoForge (the mod loader, not served here): only the members the mod calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
