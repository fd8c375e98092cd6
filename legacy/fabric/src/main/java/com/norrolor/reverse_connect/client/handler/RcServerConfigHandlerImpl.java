/*
 * Keeps loopback entries in a class_500 screen's server list in step with the reverse-connect
 * port. onServerPortChange rewrites matching addresses, and addServerList inserts a new entry.
 * Both save through method_2987 after changing the list.
 */
package com.norrolor.reverse_connect.client.handler;

import com.norrolor.reverse_connect.common.api.IRcServerConfigHandler;
import com.norrolor.reverse_connect.common.res.RCLang;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_642;

@Environment(EnvType.CLIENT)
public class RcServerConfigHandlerImpl implements IRcServerConfigHandler {

    private final class_500 gui;

    public RcServerConfigHandlerImpl(class_500 gui) {
        this.gui = gui;
    }

    @Override
    public void onServerPortChange(int oldPort, int newPort) {
        // A zero on either side skips the update, so no entry is moved to or from port 0.
        if (oldPort == 0 || newPort == 0) return;
        String hostPrefix = "127.0.0.1:";
        for (int i = 0; i < gui.method_2529().method_2984(); i++) {
            class_642 serverData = gui.method_2529().method_2982(i);
            if (serverData.field_3761.equals(hostPrefix + oldPort)) {
                serverData.field_3761 = hostPrefix + newPort;
                gui.method_2529().method_2987();
            }
        }
    }

    @Override
    public void addServerList(String ip) {
        gui.method_2529().method_2988(new class_642(RCLang.SERVER_LIST_ADD_NAME, ip, true), false);
        gui.method_2529().method_2987();
        // After saving, a new class_500 over a fresh class_442 is passed to method_1507, in place
        // of the screen this handler holds.
        class_310.method_1551().method_1507(new class_500(new class_442()));
    }
}
