// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package com.mojang.blaze3d.pipeline;

/** Names how a draw is done; the text renderer only prints the name. */
public record RenderPipeline(String name) {
}
