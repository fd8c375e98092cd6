/*
 * Adds reverse-connect entry points to vanilla screens each time a client screen finishes
 * initializing. On the pause screen of a local world, a button opening GuiConnectList is placed
 * beside the player reporting button. On the multiplayer screen, a button opens GuiRCConfig. A
 * remote RC is also created with a RcServerConfigHandlerImpl bound to that screen, and a loopback
 * entry for its port is added to the server list if missing. Reaching the title screen clears the
 * host RC.
 */
package com.norrolor.reverse_connect.handler;

import com.norrolor.client.reverse_connect.gui.GuiConnectList;
import com.norrolor.client.reverse_connect.gui.GuiRCConfig;
import com.norrolor.reverse_connect.common.RCCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "reverse_connect")
public class GuiEscModifyHandler {
    /**
     * Built lazily on the first pause-screen init and reused for every later label comparison.
     */
    private static Component PLAYER_REPORTING = null;

    @SubscribeEvent
    static public void onGuiInit(ScreenEvent.Init.Post event) {
        final Screen screen = event.getScreen();
        switch (screen) {
            case PauseScreen ignored -> {
                // Only a local integrated server gets the button; on a remote server the pause
                // screen is left unchanged.
                if (Minecraft.getInstance().getSingleplayerServer() == null) return;
                if (PLAYER_REPORTING == null) PLAYER_REPORTING = Component.translatable("menu.playerReporting");
                for (GuiEventListener child : screen.children()) {
                    // Only the first button whose message equals the reporting text is used, and
                    // none is added if no such button exists; e.g. a match at x=100 with width 98
                    // puts the new button at x=200.
                    if (child instanceof Button btn && btn.getMessage().equals(PLAYER_REPORTING)) {
                        // place the new button right beside the matched one
                        Button rcbutton = Button.builder(Component.translatable("gui.reverse_connect"), b -> {
                                    Minecraft.getInstance().setScreen(new GuiConnectList());
                                })
                                .bounds(btn.getX()+btn.getWidth()+2, btn.getY(), 60, btn.getHeight())
                                .build();
                        event.addListener(rcbutton);
                        break;
                    }
                }
            }
            case JoinMultiplayerScreen multiplayerGui -> {
                Button rccBtn = Button.builder(Component.translatable("gui.reverse_connect"), b -> {
                            Minecraft.getInstance().setScreen(new GuiRCConfig(screen));
                        })
                        .bounds(6, 6, 80, 20)
                        .build();
                event.addListener(rccBtn);
                // The remote RC is created on every init of this screen, including the re-init
                // caused by addServerList opening a new multiplayer screen.
                RcServerConfigHandlerImpl handler = new RcServerConfigHandlerImpl(multiplayerGui);
                RCCore.createRemoteRC(handler);
                String rcIp = "127.0.0.1:" + RCCore.getRemoteRCManager().getPort();
                for (int i = 0; i < multiplayerGui.getServers().size(); i++) {
                    ServerData serverData = multiplayerGui.getServers().get(i);
                    if (serverData.ip.equals(rcIp)) {
                        // Returning exits the whole handler, so an existing entry prevents both a
                        // duplicate and the screen reload.
                        return;
                    }
                }
                handler.addServerList(rcIp); // 在服务器列表中添加一条记录
            }
            case TitleScreen ignored -> RCCore.clearHostRc();
            default -> {}
        }
    }
}
