// Stand-in for Fabric Loader / Fabric API (the mod loader, not served here): only the members the mod calls.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    /** Fired at the end of every server tick. */
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(listeners -> server -> {
        for (EndTick listener : listeners) listener.onEndTick(server);
    });

    static {
        MinecraftServer.END_TICK.add(server -> END_SERVER_TICK.invoker().onEndTick(server));
    }

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
