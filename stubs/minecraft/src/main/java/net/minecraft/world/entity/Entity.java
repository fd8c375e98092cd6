// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.world.entity;

/** A thing in the world; a player's command source carries one. */
public class Entity {
}
