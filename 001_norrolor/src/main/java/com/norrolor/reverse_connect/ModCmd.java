package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.controller.cmd.RCCmd;
import com.norrolor.reverse_connect.common.controller.cmd.RCSender;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ModCmd {
    /**
     * Suggests the words already typed before the suggestion start, dropping the first word, which
     * is the command name.
     */
    private static final SuggestionProvider<CommandSourceStack> RC_SUGGESTIONS = (context, builder) -> {
        String fullInput = builder.getInput();

        int cursor = builder.getStart();
        String input = fullInput.substring(0, cursor);

        // split always yields at least one element, so subList(1, length) is never out of range;
        // blank input gives no words.
        String[] parts = input.trim().split("\\s+");

        List<String> argsOnly = new ArrayList<>(parts.length);
        argsOnly.addAll(Arrays.asList(parts).subList(1, parts.length));

        // With nothing after the start, an empty suggestion is added as well.
        if (builder.getRemaining().isEmpty()) {
            argsOnly.add("");
        }

        for (String string : argsOnly) {
            builder.suggest(string);
        }
        return CompletableFuture.completedFuture(null);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("rc").then(
                Commands.argument("args", StringArgumentType.greedyString())
                        .suggests(RC_SUGGESTIONS)
                        .executes(ModCmd::execute)
        ));
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        String fullString = StringArgumentType.getString(context, "args");
        // Runs of whitespace count as one separator, e.g. "a  b" gives ["a", "b"].
        String[] wordsArray = fullString.split("\\s+");

        CommandSourceStack source = context.getSource();

        RCCmd.execute(new RCSender() {
            @Override
            public void sendMessage(String s) {
                source.sendSystemMessage(Component.literal(s));
            }

            @Override
            public boolean isConsole() {
                // Any source without an entity counts as console.
                return source.getEntity() == null;
            }
        }, context.getInput(), wordsArray);

        // Always reports success to Brigadier, whatever RCCmd.execute does.
        return 1;
    }
}
