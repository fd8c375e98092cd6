/*
 * Handles the console command for managing reverse-connect channels and supplies tab-completion
 * lists for it. execute dispatches on the first argument to the host manager from RCCore, which
 * lists, adds, edits, removes, connects or disconnects channels. Each outcome is reported through
 * the sender. Any unmatched or incomplete input ends in the help text. getParams picks a
 * completion list from how many arguments are already present and what the first one is.
 */
package com.norrolor.reverse_connect.common.controller.cmd;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.network.host.obj.RCCStage;
import com.norrolor.reverse_connect.common.res.RCLang;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RCCmd {
    private static final List<String> SUBCOMMANDS = Arrays.asList("help", "list", "add", "set", "remove", "connect", "disconnect", "connect-all", "disconnect-all");
    private static final List<String> FIELDS = Arrays.asList("auto", "ip", "name");
    /**
     * One shared immutable empty list, returned whenever no completion applies.
     */
    private static final List<String> EMPTY = Collections.emptyList();

    /**
     * Picks by argument count alone. Zero gives the subcommands. One gives channel ids, but only
     * after set, remove, connect or disconnect. Two gives the field names, but only after set. For
     * example, ["set", "3"] returns auto, ip and name, while ["add", "x"] returns nothing.
     */
    public static List<String> getParams(String[] args) {
        if (args.length == 0) return SUBCOMMANDS;
        if (args.length == 1) {
            if (args[0].equals("set") || args[0].equals("remove") || args[0].equals("connect") || args[0].equals("disconnect")) return RCCore.getHostRCManager().getChannelIdStrList();
            return EMPTY;
        }
        if (args.length == 2) {
            if (args[0].equals("set")) return FIELDS;
            return EMPTY;
        }
        return EMPTY;
    }

    private static void showHelp(RCSender sender) {
        sender.sendMessage("=====ReverseConnect=====");
        sender.sendMessage(RCLang.HELP_LIST);
        sender.sendMessage(RCLang.HELP_ADD);
        sender.sendMessage(RCLang.HELP_SET);
        sender.sendMessage(RCLang.HELP_REMOVE);
        sender.sendMessage(RCLang.HELP_CONNECT);
        sender.sendMessage(RCLang.HELP_DISCONNECT);
        sender.sendMessage(RCLang.HELP_CONNECT_ALL);
        sender.sendMessage(RCLang.HELP_DISCONNECT_ALL);
    }

    public static void execute(RCSender sender, String cmd, String[] args) {
        // Any sender other than the console is refused before arguments are read, so even help is
        // never shown to it.
        if (!sender.isConsole()) { sender.sendMessage("§cYou need to run it in the console"); return; }
        if (args.length > 0) switch (args[0]) {
            case "list":
                sender.sendMessage("========================");
                // The empty notice is only added; the loop still runs and the closing rule is
                // still printed.
                if (RCCore.getHostRCManager().channelIsEmpty()) sender.sendMessage("No connection records");
                RCCore.getHostRCManager().foreachChannel(rcChannel -> {
                    RCCStage stage = rcChannel.getStage();
                    // A SUCCESS stage shows the connected text and ERROR shows "Unable to
                    // connect". Every other stage shows the closed text.
                    sender.sendMessage("id:" + rcChannel.getId() + " | " + rcChannel.getName() + " | " + rcChannel.getHost() + ":" + rcChannel.getPort() + " | " + (stage == RCCStage.SUCCESS ? RCLang.CMD_TEXT_CONNECTED : (stage == RCCStage.ERROR ? "Unable to connect" : RCLang.CMD_TEXT_CLOSED)) + " | " + rcChannel.getLatency() + "ms | " + (rcChannel.isAuto() ? RCLang.CMD_TEXT_AUTO : RCLang.CMD_TEXT_MANUAL));
                });
                sender.sendMessage("========================");
                return;
            case "add":
                if (args.length > 1) {
                    String ip = args[1];
                    String name = "Unnamed";
                    if (args.length > 2) name = args[2];
                    // A result of -1 from createChannel is read as an IP that could not be parsed,
                    // and nothing else is reported.
                    if (RCCore.getHostRCManager().createChannel(name, ip, true) == -1) { sender.sendMessage(RCLang.CMD_TEXT_IP_PARSING_FAILED); return; }
                    sender.sendMessage(RCLang.CMD_TEXT_ADD_SUCCESS);
                    return;
                }
                break;
            case "set":
                // Needs set, id, field and value; with fewer, control breaks out and the help is
                // shown.
                if (args.length > 3) {
                    Integer id = getId(sender, args[1]);
                    if (id == null) return;
                    String type = args[2];
                    String value = args[3];
                    switch (type) {
                        case "auto":
                            boolean autoValue;
                            // Only the exact lowercase words are accepted, so "TRUE" or "1" gets
                            // the boolean-value message.
                            if (value.equals("true")) autoValue = true;
                            else if (value.equals("false")) autoValue = false;
                            else { sender.sendMessage(RCLang.CMD_TEXT_BOOL_VALUE); return; }

                            // Each field passes only its own value to modifyChannel and nulls for
                            // the other two. A non-null result is taken as an error text to show;
                            // a null result falls through to the success message.
                            String autoR = RCCore.getHostRCManager().modifyChannel(id, null, null, autoValue);
                            if (autoR != null) { sender.sendMessage(autoR); return; }
                            break;
                        case "ip":
                            String ipR = RCCore.getHostRCManager().modifyChannel(id, null, value, null);
                            if (ipR != null) { sender.sendMessage(ipR); return; }
                            break;
                        case "name":
                            String nameR = RCCore.getHostRCManager().modifyChannel(id, value, null, null);
                            if (nameR != null) { sender.sendMessage(nameR); return; }
                            break;
                        default:
                            // An unknown field changes nothing, so the help is shown instead.
                            showHelp(sender);
                            return;
                    }
                    // Reached only when a field case broke out after modifyChannel returned null.
                    sender.sendMessage(RCLang.CMD_TEXT_MODIFY_SUCCESS);
                    return;
                }
                break;
            case "remove":
                if (args.length > 1) {
                    Integer id = getId(sender, args[1]);
                    if (id == null) return;
                    if (RCCore.getHostRCManager().removeChannel(id)) sender.sendMessage(RCLang.CMD_TEXT_DELETE_SUCCESS);
                    else sender.sendMessage(RCLang.CMD_TEXT_NOTFOUND_ID);
                    return;
                }
                break;
            case "connect":
                if (args.length > 1) {
                    Integer id = getId(sender, args[1]);
                    if (id == null) return;
                    // True only means an attempt was started, so the message reports trying rather
                    // than a finished connection.
                    if (RCCore.getHostRCManager().connect(id)) sender.sendMessage(RCLang.CMD_TEXT_TRY_CONNECTED);
                    else sender.sendMessage(RCLang.CMD_TEXT_NOTFOUND_ID);
                    return;
                }
                break;
            case "disconnect":
                if (args.length > 1) {
                    Integer id = getId(sender, args[1]);
                    if (id == null) return;
                    if (RCCore.getHostRCManager().disconnect(id)) sender.sendMessage(RCLang.CMD_TEXT_DISCONNECT_SUCCESS);
                    else sender.sendMessage(RCLang.CMD_TEXT_NOTFOUND_ID);
                    return;
                }
                break;
            case "connect-all":
                // The notice is sent before connectAll runs, so it appears even if connecting
                // takes time.
                sender.sendMessage(RCLang.CMD_TEXT_CONNECTING_ALL);
                RCCore.getHostRCManager().connectAll();
                return;
            case "disconnect-all":
                sender.sendMessage(RCLang.CMD_TEXT_DISCONNECTING_ALL);
                RCCore.getHostRCManager().disconnectAll();
                return;
            default:
                break;
        }
        // Reached with no arguments, an unknown word such as "help", or too few arguments for a
        // subcommand.
        showHelp(sender);
    }

    /**
     * Returns the parsed id, or null after telling the sender the id must be a number. Callers
     * just return on null. "abc" fails, and so does "3000000000", which is beyond int range. "-5"
     * parses and is passed on to the manager.
     */
    private static Integer getId(RCSender sender, String idText) {
        try {
            return Integer.parseInt(idText);
        } catch (NumberFormatException e) {
            sender.sendMessage(RCLang.CMD_TEXT_ID_ONLY_NUMBER);
            return null;
        }
    }
}
