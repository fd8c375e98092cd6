/*
 * Wraps a game resource identifier so shared code can hold it as a resource handle; the renderer
 * unwraps it to draw.
 */
package com.norrolor.client.reverse_connect.gui.impl;

import com.norrolor.reverse_connect.common.api.IRCRes;

import net.minecraft.resources.Identifier;

public record RCResImpl(
        Identifier resourceLocation
) implements IRCRes {
}
