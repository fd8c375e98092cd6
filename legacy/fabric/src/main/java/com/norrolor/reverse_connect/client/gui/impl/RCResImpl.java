/*
 * Wraps a class_2960 location as an IRCRes, which RCRenderImpl unwraps when drawing textures.
 */
package com.norrolor.reverse_connect.client.gui.impl;

import com.norrolor.reverse_connect.common.api.IRCRes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public record RCResImpl(class_2960 resourceLocation) implements IRCRes {
}
