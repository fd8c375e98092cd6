// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.Objects;

/** A chat text: literal, or a translation key looked up when shown. Equal by content. */
public final class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component empty() {
        return literal("");
    }

    public String getString() {
        return translatable ? Language.getInstance().getOrDefault(text) : text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Component c && c.translatable == translatable && c.text.equals(text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable);
    }

    @Override
    public String toString() {
        return getString();
    }
}
