/*
 * Registers the rc command with one greedy argument. Execution hands the argument, split into
 * words, to RCCmd.execute with a sender that writes back to the command source. Tab suggestions
 * come from RCCmd.getParams, fed the words already typed.
 */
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

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class ModCmd {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The greedy string takes everything after the literal, spaces included, so execute and
        // RC_SUGGESTIONS each split the words themselves.
        dispatcher.register(Commands.m_82127_("rc").then(Commands.m_82129_("args", StringArgumentType.greedyString()).suggests(RC_SUGGESTIONS).executes(ModCmd::execute)));
    }
    private static int execute(CommandContext<CommandSourceStack> context) {
        String fullString = StringArgumentType.getString(context, "args");
        // Splits on runs of whitespace, so "set  a" gives [set, a], while a leading blank would
        // give an empty first word.
        String[] wordsArray = fullString.split("\\s+");
        CommandSourceStack source = context.getSource();
        RCCmd.execute(new RCSender() {
            @Override
            public void sendMessage(String message) {
                source.m_243053_(Component.m_237113_(message));
            }

            @Override
            public boolean isConsole() {
                // The source counts as console exactly when m_81373_ returns null.
                return source.m_81373_() == null;
            }
        }, context.getInput(), wordsArray);
        // Returns 1 whatever RCCmd.execute did.
        return 1;
    }
    /**
     * Suggests from the words before the cursor, without the first word; the cursor is the start
     * of the word being typed, which the suggestions replace. For "rc " the list is empty before
     * the blank slot is added.
     */
    private static final SuggestionProvider<CommandSourceStack> RC_SUGGESTIONS = (context, builder) -> {
        String fullInput = builder.getInput();
        // Points just past the last space in the remaining text. For "rc set na", start is 3,
        // remaining is "set na" and its last space is at 3, so cursor is 7, input is "rc set " and
        // argsOnly is [set]. The suggestions then replace "na".
        int cursor = builder.getStart() + builder.getRemaining().lastIndexOf(' ') + 1;
        String input = fullInput.substring(0, cursor);
        String[] parts = input.trim().split("\\s+");
        List<String> argsOnly = new ArrayList<>(parts.length);
        argsOnly.addAll(Arrays.asList(parts).subList(1, parts.length));
        // The blank slot is added only when nothing at all follows the literal. For "rc set " the
        // remaining text is not empty, so argsOnly stays [set].
        if (builder.getRemaining().isEmpty()) {
            argsOnly.add("");
        }
        return SharedSuggestionProvider.m_82970_(RCCmd.getParams(argsOnly.toArray(new String[0])), builder.createOffset(cursor));
    };

}
