// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.network.chat.Component;

/** The server list, read from the game directory each time the screen is set up. */
public class JoinMultiplayerScreen extends Screen {
    private final Screen lastScreen;
    private ServerList servers;

    public JoinMultiplayerScreen(Screen lastScreen) {
        super(Component.translatable("multiplayer.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        servers = new ServerList(minecraft);
        servers.load();
        // Only Back here; the game's screen also has join, direct connect, add, edit and delete
        // buttons.
        addRenderableWidget(Button.builder(Component.translatable("gui.back"), b -> onClose())
                .bounds(width / 2 + 4, height - 28, 150, 20).build());
    }

    public ServerList getServers() {
        return servers;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTicks);
        graphics.centeredText(font, title.getString(), width / 2, 20, 0xFFFFFF);
        // Servers show as plain text lines, not selectable entries.
        for (int i = 0; i < servers.size(); i++) {
            graphics.text(font, servers.get(i).name + " " + servers.get(i).ip, width / 2 - 100, 40 + i * 12, 0xFFFFFF, false);
        }
    }

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }
}
