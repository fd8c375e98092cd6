// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * The in-game menu, laid out as the game's: two columns of 98 beside full rows of 204. The right
 * slot of the second row is "Open to LAN" while the single-player world is not published, and
 * "Player Reporting" once it is.
 */
public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.translatable("menu.game"));
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void init() {
        if (!showPauseMenu) return;
        int x = width / 2 - 102, y = height / 4 + 8;
        addRenderableWidget(Button.builder(Component.translatable("menu.returnToGame"), b -> minecraft.setScreen(null))
                .bounds(x, y, 204, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.options"), b -> { })
                .bounds(x, y + 24, 98, 20).build());
        if (minecraft.getSingleplayerServer() != null && !minecraft.getSingleplayerServer().isPublished()) {
            addRenderableWidget(Button.builder(Component.translatable("menu.shareToLan"), b -> minecraft.openToLan())
                    .bounds(x + 106, y + 24, 98, 20).build());
        } else {
            addRenderableWidget(Button.builder(Component.translatable("menu.playerReporting"), b -> { })
                    .bounds(x + 106, y + 24, 98, 20).build());
        }
        addRenderableWidget(Button.builder(Component.translatable("menu.returnToMenu"), b -> minecraft.leaveWorld())
                .bounds(x, y + 48, 204, 20).build());
    }

    @Override
    public boolean isPauseScreen() {
        return showPauseMenu;
    }
}
