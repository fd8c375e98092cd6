// Stand-in for Fabric Loader / Fabric API (the mod loader, not served here): only the members the mod calls.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
    /** Fired after every screen's init. */
    public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, width, height) -> {
        for (AfterInit listener : listeners) listener.afterInit(client, screen, width, height);
    });

    static {
        Minecraft.AFTER_SCREEN_INIT.add(screen -> AFTER_INIT.invoker().afterInit(Minecraft.getInstance(), screen, screen.width, screen.height));
    }

    public interface AfterInit {
        void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }
}
