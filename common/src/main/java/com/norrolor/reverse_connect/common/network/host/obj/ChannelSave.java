/*
 * Holds one saved channel's settings: a fixed id plus a name, an address string and an
 * auto-connect flag. copyData takes every value except the id from another entry, so an entry
 * keeps its identity while taking new values.
 */
package com.norrolor.reverse_connect.common.network.host.obj;

public class ChannelSave {
    private final int id;
    private String name;
    private String ip;
    private boolean auto;

    public ChannelSave(int id, String name, String ip, boolean auto) {
        this.id = id;
        this.name = name;
        this.ip = ip;
        this.auto = auto;
    }

    public int getId() {
        return id;
    }

    public void copyData(ChannelSave o) {
        name = o.name;
        ip = o.ip;
        auto = o.auto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public boolean isAuto() {
        return auto;
    }
}
