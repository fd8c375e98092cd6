/*
 * Holds the client and server settings that are written and read together as one JSON document,
 * starting with an empty host list and a server config built from 25566 and true.
 */
package com.norrolor.reverse_connect.common.config;

import com.norrolor.reverse_connect.common.network.host.obj.ClientConfig;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;

import java.util.ArrayList;

public class ConfigPackage {
    private final ClientConfig clientConfig = new ClientConfig(new ArrayList<>());
    private final ServerConfig serverConfig = new ServerConfig(25566, true);

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }
}
