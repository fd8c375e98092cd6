/*
 * Applies reverse-connect port changes and additions to the server list of one multiplayer screen,
 * saving the list after each change.
 */
package com.norrolor.reverse_connect.handler;

import com.norrolor.reverse_connect.common.api.IRcServerConfigHandler;
import com.norrolor.reverse_connect.common.res.RCLang;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;

public class RcServerConfigHandlerImpl implements IRcServerConfigHandler {
    private final JoinMultiplayerScreen gui;

    public RcServerConfigHandlerImpl(JoinMultiplayerScreen gui) {
        this.gui = gui;
    }

    @Override
    public void onServerPortChange(int oldPort, int newPort) {
        // A zero on either side means there is no real port to rewrite from or to, so nothing
        // changes.
        if (oldPort == 0 || newPort == 0) return;
        String localHost = "127.0.0.1:";
        for (int i = 0; i < gui.getServers().size(); i++) {
            ServerData serverData = gui.getServers().get(i);
            // Every entry matching the old loopback address is rewritten, with a save after each
            // match.
            if (serverData.ip.equals(localHost + oldPort)) {
                serverData.ip = localHost + newPort;
                gui.getServers().save();
            }
        }
    }

    @Override
    public void addServerList(String ip) {
        gui.getServers().add(new ServerData(RCLang.SERVER_LIST_ADD_NAME, ip, ServerData.Type.LAN), false);
        gui.getServers().save();
        // Reopening the multiplayer screen shows the new entry and triggers the init handler
        // again, which then finds the entry and stops.
        Minecraft.getInstance().setScreen(new JoinMultiplayerScreen(new TitleScreen()));
    }
}
