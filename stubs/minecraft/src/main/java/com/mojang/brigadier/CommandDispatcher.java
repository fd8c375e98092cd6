// Stand-in for Brigadier (not served by the registries): a small working replacement written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Holds the command tree; parses, runs and completes command lines against it. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>(null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Walks the tree word by word. A child is entered only when a separator and at least one
     * more character follow, so "rc " stops at the literal.
     */
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        Map<String, Object> arguments = new HashMap<>();
        List<ParseResults.ParsedNode<S>> nodes = new ArrayList<>();
        CommandNode<S> node = root;
        boolean first = true;
        while (true) {
            int before = reader.getCursor();
            if (!first) {
                if (!reader.canRead(2) || reader.peek() != ' ') break;
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> matched = null;
            for (CommandNode<S> child : node.getChildren()) {
                reader.setCursor(start);
                Object value = child.parse(reader);
                if (value != null && (!reader.canRead() || reader.peek() == ' ')) {
                    if (child.getType() != null) arguments.put(child.getName(), value);
                    matched = child;
                    break;
                }
            }
            if (matched == null) {
                reader.setCursor(before);
                break;
            }
            nodes.add(new ParseResults.ParsedNode<>(matched, start, reader.getCursor()));
            node = matched;
            first = false;
        }
        return new ParseResults<>(new CommandContext<>(source, command, arguments), nodes, reader);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        List<ParseResults.ParsedNode<S>> nodes = parse.getNodes();
        if (parse.getReader().canRead() || nodes.isEmpty() || nodes.getLast().node().getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + parse.getReader().getString());
        }
        return nodes.getLast().node().getCommand().run(parse.getContext());
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        return getCompletionSuggestions(parse, parse.getReader().getString().length());
    }

    /**
     * Suggestions come from the children of the node before the word that holds the cursor, or
     * of the last node matched when the cursor is past all of them.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        CommandNode<S> parent = root;
        int start = 0;
        for (ParseResults.ParsedNode<S> parsed : parse.getNodes()) {
            if (parsed.start() <= cursor && cursor <= parsed.end()) break;
            parent = parsed.node();
            start = Math.min(parsed.end() + 1, cursor);
        }
        String input = parse.getReader().getString().substring(0, cursor);
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            try {
                all.add(child.listSuggestions(parse.getContext(), new SuggestionsBuilder(input, start)).join());
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }
}
