/*
 * Holds the list of saved channel entries and hands back that same list.
 */
package com.norrolor.reverse_connect.common.network.host.obj;

import java.util.List;

public class ClientConfig {
    private final List<ChannelSave> ips;

    public ClientConfig(List<ChannelSave> ips) {
        this.ips = ips;
    }

    public List<ChannelSave> getIps() {
        return ips;
    }
}
