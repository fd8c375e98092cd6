package com.norrolor.reverse_connect.handler;

import com.norrolor.reverse_connect.common.api.IRcServerConfigHandler;
import com.norrolor.reverse_connect.common.res.RCLang;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;

public class RcServerConfigHandlerImpl implements IRcServerConfigHandler {
    /**
     * The screen whose list is edited, fixed at construction.
     */
    private final JoinMultiplayerScreen gui;

    public RcServerConfigHandlerImpl(JoinMultiplayerScreen gui) {
        this.gui = gui;
    }

    @Override
    public void onServerPortChange(int oldPort, int newPort) {
        // A port of 0 on either side means no entry is rewritten.
        if (oldPort == 0 || newPort == 0) {
            return;
        }
        final String localHost = "127.0.0.1:";
        for (int i = 0; i < gui.m_99732_().m_105445_(); i++) {
            ServerData serverData = gui.m_99732_().m_105432_(i);
            if (serverData.f_105363_.equals(localHost + oldPort)) {
                serverData.f_105363_ = localHost + newPort;
                gui.m_99732_().m_105442_();
            }
        }
    }

    @Override
    public void addServerList(String ip) {
        gui.m_99732_().m_233842_(new ServerData(RCLang.SERVER_LIST_ADD_NAME, ip, true), false);
        gui.m_99732_().m_105442_();
        // The replacement screen's parent is a new TitleScreen, not the screen that was open
        // before.
        Minecraft.m_91087_().m_91152_(new JoinMultiplayerScreen(new TitleScreen()));
    }
}
