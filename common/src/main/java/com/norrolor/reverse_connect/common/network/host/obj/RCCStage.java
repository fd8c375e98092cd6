/*
 * Connection stages. setMsg stores a message on the shared constant and returns it, so callers can
 * chain it into setStage.
 */
package com.norrolor.reverse_connect.common.network.host.obj;

public enum RCCStage {
    SUCCESS(null),
    ERROR(null),
    WAITING(null),
    STOP(null),
    ;

    private String msg;

    RCCStage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public RCCStage setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
