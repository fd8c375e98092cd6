package com.norrolor.reverse_connect.common.controller.cmd;

/**
 * Receives the text of command replies and reports whether it is the console.
 */
public interface RCSender {
    void sendMessage(String message);

    boolean isConsole();
}
