/*
 * Registers an "rc" command whose one greedy argument holds the rest of the line, and hands it to
 * RCCmd. Tab completion splits the text typed so far into finished words for RCCmd.getParams,
 * while running the command splits the whole argument on whitespace and passes the words, the raw
 * input and a sender wrapping the command source to RCCmd.execute.
 */
package com.norrolor.reverse_connect;

import com.norrolor.reverse_connect.common.controller.cmd.RCCmd;
import com.norrolor.reverse_connect.common.controller.cmd.RCSender;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class ModCmd {
    /**
     * Suggests from RCCmd.getParams. The words of the argument before the last space are the
     * complete arguments; the last word, possibly empty, is the one being typed, and the
     * suggestions replace it.
     */
    private static final SuggestionProvider<CommandSourceStack> RC_SUGGESTIONS = (context, builder) -> {
        String remaining = builder.getRemaining();
        // For the remaining text "add fo", the last space is at 3, so wordStart is 4 and args is
        // ["add"], and the suggestions replace "fo" from offset start+4; with no space, wordStart
        // is 0 and args is empty.
        int wordStart = remaining.lastIndexOf(' ') + 1;
        String complete = remaining.substring(0, wordStart).trim();
        String[] args = complete.isEmpty() ? new String[0] : complete.split("\\s+");
        return SharedSuggestionProvider.suggest(RCCmd.getParams(args), builder.createOffset(builder.getStart() + wordStart));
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
        // Runs of whitespace count as one separator, but leading whitespace in the argument would
        // yield an empty first word.
        String[] wordsArray = fullString.split("\\s+");

        CommandSourceStack source = context.getSource();

        RCCmd.execute(new RCSender() {
            @Override
            public void sendMessage(String s) {
                source.sendSystemMessage(Component.literal(s));
            }

            @Override
            public boolean isConsole() {
                // A source with no entity, such as the server console, counts as console.
                return source.getEntity() == null;
            }
        }, context.getInput(), wordsArray);

        // Brigadier gets 1 whatever RCCmd did.
        return 1;
    }
}
