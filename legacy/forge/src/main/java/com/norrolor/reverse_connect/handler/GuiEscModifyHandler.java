/*
 * Adds reverse-connect buttons to game screens after they initialise: one next to a matching
 * button on the pause screen, and one at the top left of the multiplayer list. On the multiplayer
 * list it also starts the remote handler and adds a local server entry unless one already exists.
 * Reaching the title screen clears host state held by RCCore.
 */
package com.norrolor.reverse_connect.handler;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.gui.GuiConnectList;
import com.norrolor.reverse_connect.gui.GuiRCConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GuiEscModifyHandler {
    /**
     * Built lazily on the first pause screen and reused afterwards for the equals comparison
     * against button messages.
     */
    private static Component PLAYER_REPORTING = null;

    @SubscribeEvent
    public void onGuiInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (screen instanceof PauseScreen) {
            if (Minecraft.m_91087_().m_91092_() == null) {
                return;
            }
            if (PLAYER_REPORTING == null) {
                PLAYER_REPORTING = Component.m_237115_("menu.playerReporting");
            }
            for (GuiEventListener child : screen.m_6702_()) {
                if (child instanceof Button btn && btn.m_6035_().equals(PLAYER_REPORTING)) {
                    // The new button sits 2 pixels right of the matched one, 60 wide, at its y and
                    // height; returning after the first match adds at most one, and none is added
                    // if nothing matches.
                    Button rcbutton = Button.m_253074_(Component.m_237115_("gui.reverse_connect"), b -> Minecraft.m_91087_().m_91152_(new GuiConnectList())).m_252987_(btn.m_252754_() + btn.m_5711_() + 2, btn.m_252907_(), 60, btn.m_93694_()).m_253136_();
                    event.addListener(rcbutton);
                    return;
                }
            }
        } else if (screen instanceof JoinMultiplayerScreen mgui) {
            Button rccBtn = Button.m_253074_(Component.m_237115_("gui.reverse_connect"), b -> Minecraft.m_91087_().m_91152_(new GuiRCConfig(screen))).m_252987_(6, 6, 80, 20).m_253136_();
            event.addListener(rccBtn);
            RcServerConfigHandlerImpl moi = new RcServerConfigHandlerImpl(mgui);
            RCCore.createRemoteRC(moi);
            String rcIp = "127.0.0.1:" + RCCore.getRemoteRCManager().getPort();
            for (int i = 0; i < mgui.m_99732_().m_105445_(); i++) {
                ServerData serverData = mgui.m_99732_().m_105432_(i);
                if (serverData.f_105363_.equals(rcIp)) {
                    return;
                }
            }
            moi.addServerList(rcIp);
        } else if (screen instanceof TitleScreen) {
            RCCore.clearHostRc();
        }
    }

}
