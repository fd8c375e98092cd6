// Stand-in for Brigadier (not served by the registries): a small working replacement written from its callers.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** One node of the tree: a literal word when type is null, else a named argument. */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Command<S> command;
    private SuggestionProvider<S> suggestions;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ArgumentType<?> getType() {
        return type;
    }

    public Command<S> getCommand() {
        return command;
    }

    public void setCommand(Command<S> command) {
        this.command = command;
    }

    public void setSuggestions(SuggestionProvider<S> suggestions) {
        this.suggestions = suggestions;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children;
    }

    /** A second literal of the same name merges into the first. */
    public void addChild(CommandNode<S> node) {
        for (CommandNode<S> child : children) {
            if (child.type == null && node.type == null && child.name.equals(node.name)) {
                if (node.command != null) child.command = node.command;
                node.children.forEach(child::addChild);
                return;
            }
        }
        children.add(node);
    }

    /** Returns the parsed value (the word itself for a literal), or null with no match. */
    public Object parse(StringReader reader) {
        if (type == null) {
            return reader.readWord().equals(name) ? name : null;
        }
        try {
            return type.parse(reader);
        } catch (CommandSyntaxException e) {
            return null;
        }
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        if (type == null) {
            if (name.startsWith(builder.getRemaining().toLowerCase())) builder.suggest(name);
            return builder.buildFuture();
        }
        return suggestions == null ? builder.buildFuture() : suggestions.getSuggestions(context, builder);
    }
}
