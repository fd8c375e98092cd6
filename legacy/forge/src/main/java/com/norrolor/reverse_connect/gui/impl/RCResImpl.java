/*
 * Wraps a ResourceLocation as an IRCRes; RCRenderImpl casts it back to read the location.
 */
package com.norrolor.reverse_connect.gui.impl;

import com.norrolor.reverse_connect.common.api.IRCRes;

import net.minecraft.resources.ResourceLocation;

public record RCResImpl(ResourceLocation resourceLocation) implements IRCRes {
}
