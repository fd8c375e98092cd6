// Stand-in for Brigadier (not served by the registries): a small working replacement written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;

import java.util.List;

/** What parse found: the nodes matched with their start and end in the input, and what was left. */
public class ParseResults<S> {
    public record ParsedNode<S>(CommandNode<S> node, int start, int end) {
    }

    private final CommandContext<S> context;
    private final List<ParsedNode<S>> nodes;
    private final StringReader reader;

    public ParseResults(CommandContext<S> context, List<ParsedNode<S>> nodes, StringReader reader) {
        this.context = context;
        this.nodes = nodes;
        this.reader = reader;
    }

    public CommandContext<S> getContext() {
        return context;
    }

    public List<ParsedNode<S>> getNodes() {
        return nodes;
    }

    public StringReader getReader() {
        return reader;
    }
}
