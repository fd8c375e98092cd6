// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.input;

/** A typed character. */
public record CharacterEvent(int codepoint, int modifiers) {
    public String codepointAsString() {
        return Character.toString(codepoint);
    }
}
