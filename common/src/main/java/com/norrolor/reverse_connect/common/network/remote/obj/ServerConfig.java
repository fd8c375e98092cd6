/*
 * Mutable holder for a server port and an auto-start flag, set through the constructor or setters
 * and read back unchanged.
 */
package com.norrolor.reverse_connect.common.network.remote.obj;

public class ServerConfig {

    private int port;
    private boolean auto;

    public ServerConfig(int port, boolean auto) {
        this.port = port;
        this.auto = auto;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public int getPort() {
        return port;
    }

    public boolean isAuto() {
        return auto;
    }
}
