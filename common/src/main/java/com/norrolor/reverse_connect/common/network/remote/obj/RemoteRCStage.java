/*
 * Immutable pair sent to the gui: whether the server is running and whether the port passed the
 * last availability check.
 */
package com.norrolor.reverse_connect.common.network.remote.obj;

public class RemoteRCStage {
    private final boolean start;
    private final boolean portEnable;

    public RemoteRCStage(boolean start, boolean portEnable) {
        this.start = start;
        this.portEnable = portEnable;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isPortEnable() {
        return portEnable;
    }
}
