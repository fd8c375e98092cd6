package com.norrolor.client.reverse_connect.handler;

import com.norrolor.client.reverse_connect.gui.GuiConnectList;
import com.norrolor.client.reverse_connect.gui.GuiRCConfig;
import com.norrolor.reverse_connect.common.RCCore;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class GuiEscModifyHandler implements ScreenEvents.AfterInit {
    /**
     * Built on the first pause-screen init and reused, then compared by equals against each
     * button's message.
     */
    private static Component PLAYER_REPORTING = null;

    public static void register() {
        ScreenEvents.AFTER_INIT.register(new GuiEscModifyHandler());
    }

    @Override
    public void afterInit(@NotNull Minecraft client, @NotNull Screen screen, int scaledWidth, int scaledHeight) {
        if (screen instanceof PauseScreen) {
            // With no integrated server the client is on a remote server, so no button is added.
            if (Minecraft.getInstance().getSingleplayerServer() == null) {
                return;
            }
            if (PLAYER_REPORTING == null) {
                PLAYER_REPORTING = Component.translatable("menu.playerReporting");
            }
            // Place the button to the right of the matching pause-menu button
            for (GuiEventListener child : screen.children()) {
                // If no child matches, the loop ends and the pause screen stays unchanged.
                if (child instanceof Button btn && btn.getMessage().equals(PLAYER_REPORTING)) {
                    // For a matched button at x=100 with width 98, the new button starts at x=200,
                    // leaving a 2-pixel gap, and is 60 wide with the same y and height.
                    Button rcbutton = Button.builder(Component.translatable("gui.reverse_connect"),
                                    b -> Minecraft.getInstance().setScreen(new GuiConnectList()))
                            .pos(btn.getX() + btn.getWidth() + 2, btn.getY()).size(60, btn.getHeight()).build();
                    Screens.getWidgets(screen).add(rcbutton);
                    return;
                }
            }
        } else if (screen instanceof JoinMultiplayerScreen multiplayerGui) {
            Button rcbutton = Button.builder(Component.translatable("gui.reverse_connect"),
                    button -> Minecraft.getInstance().setScreen(new GuiRCConfig(screen))).pos(6, 6).size(80, 20).build();
            Screens.getWidgets(screen).add(rcbutton);

            // The handler keeps this screen so RCCore can edit and save its server list.
            RcServerConfigHandlerImpl configHandler = new RcServerConfigHandlerImpl(multiplayerGui);

            RCCore.createRemoteRC(configHandler);

            // Add the local entry only if it is not already in the server list
            String rcIp = "127.0.0.1:" + RCCore.getRemoteRCManager().getPort();
            for (int i = 0; i < multiplayerGui.getServers().size(); i++) {
                ServerData serverData = multiplayerGui.getServers().get(i);
                if (serverData.ip.equals(rcIp)) {
                    return;
                }
            }

            // This saves and reopens the multiplayer screen, whose init runs through this branch
            // again, now finds the entry and returns before adding a second one.
            configHandler.addServerList(rcIp);
        } else if (screen instanceof TitleScreen) {
            RCCore.clearHostRc();
        }
    }
}
