package com.norrolor.reverse_connect.client.handler;

import com.norrolor.reverse_connect.client.gui.GuiConnectList;
import com.norrolor.reverse_connect.client.gui.GuiRCConfig;
import com.norrolor.reverse_connect.common.RCCore;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_642;

@Environment(EnvType.CLIENT)
public class GuiEscModifyHandler implements ScreenEvents.AfterInit {

    /**
     * The label is created on first use and then cached across screens, and each button's label is
     * compared to it with equals.
     */
    private static class_2561 PLAYER_REPORTING = null;

    public static void register() {
        ScreenEvents.AFTER_INIT.register(new GuiEscModifyHandler());
    }

    @Override
    public void afterInit(class_310 minecraftClient, class_437 screen, int scaledWidth, int scaledHeight) {
        if (screen instanceof class_433) {
            if (class_310.method_1551().method_1576() == null) return;
            if (PLAYER_REPORTING == null) {
                PLAYER_REPORTING = class_2561.method_43471("menu.playerReporting");
            }
            for (class_364 child : screen.method_25396()) {
                if (child instanceof class_4185) {
                    class_4185 btn = (class_4185) child;
                    if (btn.method_25369().equals(PLAYER_REPORTING)) {
                        // The new button is 60 wide and as tall as the matched button, and it
                        // starts 2 pixels past that button's right edge. For example, a match at
                        // x=100 with width 98 places it at x=200.
                        class_4185 rcbutton = class_4185.method_46430(class_2561.method_43471("gui.reverse_connect"), (b) -> class_310.method_1551().method_1507(new GuiConnectList())).method_46433(btn.method_46426() + btn.method_25368() + 2, btn.method_46427()).method_46437(60, btn.method_25364()).method_46431();
                        Screens.getButtons(screen).add(rcbutton);
                        // Returning after the first match means at most one button is added per
                        // init.
                        return;
                    }
                }
            }
        } else if (screen instanceof class_500) {
            // This button has a fixed position at 6,6 and a fixed size of 80 by 20, whatever the
            // screen size.
            class_4185 rcbutton = class_4185.method_46430(class_2561.method_43471("gui.reverse_connect"), (b) -> class_310.method_1551().method_1507(new GuiRCConfig(screen))).method_46433(6, 6).method_46437(80, 20).method_46431();
            Screens.getButtons(screen).add(rcbutton);
            class_500 serverScreen = (class_500) screen;
            RcServerConfigHandlerImpl serverConfigHandler = new RcServerConfigHandlerImpl(serverScreen);
            // createRemoteRC runs on every init of this screen, before the port is read on the
            // next line.
            RCCore.createRemoteRC(serverConfigHandler);
            String rcIp = "127.0.0.1:" + RCCore.getRemoteRCManager().getPort();
            for (int i = 0; i < serverScreen.method_2529().method_2984(); i++) {
                class_642 serverData = serverScreen.method_2529().method_2982(i);
                // Matching uses exact string equality on field_3761, so the same address written
                // another way is not treated as present.
                if (serverData.field_3761.equals(rcIp)) {
                    return;
                }
            }
            // IP not found add to server list
            serverConfigHandler.addServerList(rcIp);
        } else if (screen instanceof class_442) {
            // Reaching a class_442 screen clears any host reverse-connect state.
            RCCore.clearHostRc();
        }
    }
}
