// Stand-in for Brigadier (not served by the registries): a small working replacement written from its callers.
package com.mojang.brigadier.suggestion;

/** A text that replaces the input from start to the end of the typed line. */
public record Suggestion(int start, String text) {
    public String getText() {
        return text;
    }
}
