/*
 * Holds an icon resource together with a display name and a link string; all three are set once in
 * the constructor and are read back through getters.
 */
package com.norrolor.reverse_connect.common.controller.view.obj;

import com.norrolor.reverse_connect.common.api.IRCRes;

public class LinkIcon {
    private final IRCRes icon;
    private final String name;
    private final String link;

    public LinkIcon(IRCRes icon, String name, String link) {
        this.icon = icon;
        this.name = name;
        this.link = link;
    }

    public IRCRes getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
