// Stand-in for Brigadier (not served by the registries): a small working replacement written from its callers.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Suggestions {
    private final List<Suggestion> suggestions;

    public Suggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public List<Suggestion> getList() {
        return suggestions;
    }

    public static Suggestions merge(Collection<Suggestions> inputs) {
        List<Suggestion> all = new ArrayList<>();
        for (Suggestions input : inputs) {
            if (input != null) all.addAll(input.suggestions);
        }
        return new Suggestions(all);
    }
}
