/*
 * Supplies IRCRes textures for latency stages, connection states and the tip box.
 */
package com.norrolor.reverse_connect.common.render;

import com.norrolor.reverse_connect.common.api.IRCRes;

public interface IRCResource {


    IRCRes latency(int stage);

    IRCRes connectSuccess();

    IRCRes notConnect();

    IRCRes connectWaiting();

    IRCRes tipBox();

}
