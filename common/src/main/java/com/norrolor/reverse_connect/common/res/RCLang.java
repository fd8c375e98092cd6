/*
 * Holds the mod's display strings as public static fields and fills them through reloadLang, which
 * runs once when the class is first initialized and again whenever a caller asks for it after a
 * language change. GUI, button and connection-status text comes from RCCore.i18nFormat lookups by
 * key. Log lines, command help and command replies are assigned as fixed English literals. Callers
 * read the fields directly, so each read sees whatever text the most recent successful reload
 * stored.
 */
package com.norrolor.reverse_connect.common.res;

import com.norrolor.reverse_connect.common.RCCore;

/**
      * 语言相关字符串
      * 字符串全部改为提前读取, 使用时直接获取静态变量
      * 语言切换时字符串相关内容会同步更新
      */
 public class RCLang {
    static {
        // The static block comes before the field declarations. The fields have no initializers,
        // so the values loaded here are kept. Giving any field an initializer would overwrite the
        // loaded value, because initializers run in textual order after this block.
        reloadLang(); //加载语言
    }

    /**
     * The fields are public and non-final so reloadLang can replace them. Java strings are
     * immutable, so code that copied a field into its own variable keeps the old text after a
     * reload and should re-read the field instead.
     */
    public static String CONNECTION_ERROR;
    public static String CONNECTION_INTERRUPT;
    /**
     * This field also serves as reloadLang's cache key. Writing to it from anywhere else changes
     * whether the next reload runs at all.
     */
    public static String GUI_CONNECT_LIST_TITLE;
    public static String GUI_UNNAMED;
    public static String CONNECT_STAGE_SUCCESS;
    public static String CONNECT_STAGE_ERROR;
    public static String CONNECT_STAGE_WAITING;
    public static String CONNECT_STAGE_STOP;
    public static String CONNECT_BUTTON;
    public static String AUTO_BUTTON;
    public static String MANUAL_BUTTON;
    public static String EDIT_BUTTON;
    public static String DELETE_BUTTON;
    public static String DISCONNECT_BUTTON;
    public static String ALL_DISCONNECT_BUTTON;
    public static String ALL_CONNECT_BUTTON;
    public static String ALL_DELETE_BUTTON;
    public static String ADD_BUTTON;
    public static String GUI_ADD_CONNECT;
    public static String GUI_EDIT_CONNECT;
    public static String SAVE_BUTTON;
    public static String BACK_BUTTON;
    public static String CLOSE_BUTTON;
    public static String GUI_CONNECT_NAME;
    public static String GUI_CONNECT_IP;
    public static String GUI_SERVER_NAME;
    public static String GUI_SERVER_ENABLE;
    public static String GUI_SERVER_DISABLE;
    public static String SERVER_START;
    public static String SERVER_STOP;
    public static String SERVER_AUTO;
    public static String SERVER_MANUAL;
    public static String GUI_RC_PORT;
    public static String GUI_RC_NOT_CONNECT;
    public static String HELP_BUTTON;
    public static String GUI_RC_HELP_TITLE;
    public static String GUI_RC_PORT_DISABLE;
    public static String GUI_REVERSE_CONNECT;
    public static String SERVER_LIST_ADD_NAME;
    /**
     * The LOGGER_ fields hold the same English text under every language, because reloadLang
     * assigns them literals rather than looked-up keys.
     */
    public static String LOGGER_SAVING_CONFIG;
    public static String LOGGER_SEND_VERIFY;
    public static String LOGGER_TRY_CONNECT;
    public static String LOGGER_START_RC_SERVICE;
    public static String LOGGER_PORT_DISABLE;
    public static String LOGGER_START_FAIL;
    public static String LOGGER_SETUP_GAME_CHANNEL;
    public static String LOGGER_VERIFICATION_SUCCESS;
    public static String LOGGER_VERIFICATION_FAIL;
    public static String LOGGER_HOST_DISCONNECT;
    public static String LOGGER_GAME_CHANNEL_DISCONNECT;
    public static String LOGGER_CONNECT_INACTIVE;
    public static String LOGGER_FORWARD_GAME_PING;
    public static String LOGGER_LOCAL_GAME_DISCONNECT;
    public static String LOGGER_SERVER_DISCONNECT;
    public static String LOGGER_CONNECT_ERROR;
    /**
     * The three seconds named here is only text. No delay is set in this class, so editing this
     * string does not change any reconnect timing.
     */
    public static String LOGGER_RECONNECT_IN_3S;
    /**
     * The HELP_ fields describe /rc subcommand syntax. Angle brackets mark required arguments and
     * square brackets mark optional ones, as in HELP_ADD.
     */
    public static String HELP_LIST;
    public static String HELP_ADD;
    public static String HELP_SET;
    public static String HELP_REMOVE;
    public static String HELP_CONNECT;
    public static String HELP_DISCONNECT;
    public static String HELP_CONNECT_ALL;
    public static String HELP_DISCONNECT_ALL;
    public static String CMD_TEXT_CONNECTED;
    public static String CMD_TEXT_CLOSED;
    public static String CMD_TEXT_AUTO;
    public static String CMD_TEXT_MANUAL;
    public static String CMD_TEXT_ADD_SUCCESS;
    public static String CMD_TEXT_BOOL_VALUE;
    public static String CMD_TEXT_MODIFY_SUCCESS;
    public static String CMD_TEXT_DELETE_SUCCESS;
    public static String CMD_TEXT_NOTFOUND_ID;
    public static String CMD_TEXT_TRY_CONNECTED;
    public static String CMD_TEXT_DISCONNECT_SUCCESS;
    public static String CMD_TEXT_CONNECTING_ALL;
    public static String CMD_TEXT_DISCONNECTING_ALL;
    public static String CMD_TEXT_ID_ONLY_NUMBER;
    public static String CMD_TEXT_IP_PARSING_FAILED;
    public static String CMD_TEXT_MODIFY_AFTER_CLOSED;

    /**
     * Static initialization calls this, so RCCore must be able to answer i18nFormat by the time
     * RCLang is first touched. After a language switch, the caller must invoke it again, since
     * nothing here watches for the change.
     */
    public static void reloadLang() {
        // The list title is used as the change check for the whole class.
        String connectListTitle = RCCore.i18nFormat("gui.reverse_connect.connect_list.title");

        // If the title text matches the cached one, the method returns and no other field is
        // reloaded. On the first call the cached title is null, so equals returns false and
        // everything loads. A language whose title text equals the previous one keeps all the
        // older strings.
        if(connectListTitle.equals(GUI_CONNECT_LIST_TITLE)) return;

        // The title is stored first, so the next reload compares against the new text.
        GUI_CONNECT_LIST_TITLE = connectListTitle;
        // Each assignment is an independent one-argument lookup, so their order among themselves
        // does not matter. The title, however, was stored before them. If one of these lookups
        // throws, a repeat call under the same language returns at the title check and leaves the
        // remaining fields as they were.
        CONNECTION_ERROR = RCCore.i18nFormat("rc.connection_error.text");
        CONNECTION_INTERRUPT = RCCore.i18nFormat("rc.connection_interrupt.text");
        GUI_UNNAMED = RCCore.i18nFormat("gui.reverse_connect.unnamed");
        CONNECT_STAGE_SUCCESS = RCCore.i18nFormat("rc.connect_stage_success.text");
        CONNECT_STAGE_ERROR = RCCore.i18nFormat("rc.connect_stage_error.text");
        CONNECT_STAGE_WAITING = RCCore.i18nFormat("rc.connect_stage_waiting.text");
        CONNECT_STAGE_STOP = RCCore.i18nFormat("rc.connect_stage_stop.text");
        CONNECT_BUTTON = RCCore.i18nFormat("rc.connect_button.text");
        AUTO_BUTTON = RCCore.i18nFormat("rc.auto_button.text");
        MANUAL_BUTTON = RCCore.i18nFormat("rc.manual_button.text");
        EDIT_BUTTON = RCCore.i18nFormat("rc.edit_button.text");
        DELETE_BUTTON = RCCore.i18nFormat("rc.delete_button.text");
        DISCONNECT_BUTTON = RCCore.i18nFormat("rc.disconnect_button.text");
        ALL_DISCONNECT_BUTTON = RCCore.i18nFormat("rc.all_disconnect_button.text");
        ALL_CONNECT_BUTTON = RCCore.i18nFormat("rc.all_connect_button.text");
        ALL_DELETE_BUTTON = RCCore.i18nFormat("rc.all_delete_button.text");
        ADD_BUTTON = RCCore.i18nFormat("rc.add_button.text");
        GUI_ADD_CONNECT = RCCore.i18nFormat("gui.rc_add_connect.title");
        GUI_EDIT_CONNECT = RCCore.i18nFormat("gui.rc_edit_connect.title");
        SAVE_BUTTON = RCCore.i18nFormat("rc.save.text");
        BACK_BUTTON = RCCore.i18nFormat("rc.back.text");
        CLOSE_BUTTON = RCCore.i18nFormat("rc.close.text");
        GUI_CONNECT_NAME = RCCore.i18nFormat("gui.rc_connect_name.text");
        GUI_CONNECT_IP = RCCore.i18nFormat("gui.rc_connect_ip.text");
        GUI_SERVER_NAME = RCCore.i18nFormat("gui.rc_server_name.text");
        GUI_SERVER_ENABLE = RCCore.i18nFormat("gui.rc_server_enable.text");
        GUI_SERVER_DISABLE = RCCore.i18nFormat("gui.rc_server_disable.text");
        SERVER_START = RCCore.i18nFormat("rc.server_start.text");
        SERVER_STOP = RCCore.i18nFormat("rc.server_stop.text");
        SERVER_AUTO = RCCore.i18nFormat("rc.server_auto.text");
        SERVER_MANUAL = RCCore.i18nFormat("rc.server_manual.text");
        GUI_RC_PORT = RCCore.i18nFormat("gui.rc_port.text");
        GUI_RC_NOT_CONNECT = RCCore.i18nFormat("gui.rc_not_connect.text");
        GUI_RC_PORT_DISABLE = RCCore.i18nFormat("gui.rc_port_disable.text");
        // Keys are passed verbatim and do not always end in ".text". This one is the bare
        // "gui.reverse_connect", so a language file must define exactly that key.
        GUI_REVERSE_CONNECT = RCCore.i18nFormat("gui.reverse_connect");
        GUI_RC_HELP_TITLE = RCCore.i18nFormat("gui.rc_help.title");
        SERVER_LIST_ADD_NAME = RCCore.i18nFormat("rc.server_list_add_name");
        // This is the last translated assignment. Any new GUI string that should follow language
        // changes belongs in this block, before the literal assignments that start below.
        HELP_BUTTON = RCCore.i18nFormat("rc.help.text");

        // Log strings are fixed English and do not go through i18nFormat. They are reassigned on
        // every reload that gets past the title check.
        LOGGER_SAVING_CONFIG = "Saving config...";
        // Literals are reassigned only when the title check passes. A reload under an unchanged
        // language therefore leaves these untouched, which is harmless because the values never
        // differ.
        LOGGER_SEND_VERIFY = "Send Verification";
        LOGGER_TRY_CONNECT = "Attempting to connect to";
        LOGGER_START_RC_SERVICE = "Starting reverse connect service";
        LOGGER_PORT_DISABLE = "Port unavailable";
        LOGGER_START_FAIL = "Failed to start reverse connect service";
        LOGGER_SETUP_GAME_CHANNEL = "Establishing game channel connection";
        LOGGER_VERIFICATION_SUCCESS = "Host verification successful!";
        LOGGER_VERIFICATION_FAIL = "Host verification failed!";
        LOGGER_HOST_DISCONNECT = "Host disconnected!";
        LOGGER_GAME_CHANNEL_DISCONNECT = "Game channel disconnected!";
        LOGGER_CONNECT_INACTIVE = "Connection interrupted!";
        LOGGER_FORWARD_GAME_PING = "Forwarding game ping";
        LOGGER_LOCAL_GAME_DISCONNECT = "Local game LAN server disconnected";
        LOGGER_SERVER_DISCONNECT = "Reverse connect server disconnected";
        LOGGER_CONNECT_ERROR = "Connection error!";
        // This is the last log literal. The block that follows switches to command text, which is
        // also English-only.
        LOGGER_RECONNECT_IN_3S = "Reconnecting in 3 seconds. Disable auto-reconnect if not needed";

        //=====================================命令

        HELP_LIST = "/rc list - View all current connections";
        // The command help and command reply strings below are also fixed English, whatever
        // language is selected.
        HELP_ADD = "/rc add <ip> [connection name] - Add a connection";
        // The auto/ip/name words here name the three settings a set command can change. If the
        // command parser changes them, this text does not update with it.
        HELP_SET = "/rc set <id> <auto/ip/name> <value> - Set connection <auto/ip/name>";
        HELP_REMOVE = "/rc remove <id> - Delete a connection";
        HELP_CONNECT = "/rc connect <id> - Connect";
        HELP_DISCONNECT = "/rc disconnect <id> - Disconnect";
        HELP_CONNECT_ALL = "/rc connect-all - Connect all";
        HELP_DISCONNECT_ALL = "/rc disconnect-all - Disconnect all";

        // CONNECTED and CLOSED read as connection states, and AUTO and MANUAL as start modes. They
        // are separate from the translated SERVER_AUTO and SERVER_MANUAL, which follow the
        // selected language.
        CMD_TEXT_CONNECTED = "Connected";
        CMD_TEXT_CLOSED = "Closed";
        CMD_TEXT_AUTO = "Auto";
        CMD_TEXT_MANUAL = "Manual";
        CMD_TEXT_ADD_SUCCESS = "Added successfully";
        // This is the reply when a value that must be true or false gets any other input. Its
        // wording has to match whatever values the command accepts.
        CMD_TEXT_BOOL_VALUE = "Value must be true/false";
        CMD_TEXT_MODIFY_SUCCESS = "Modified successfully!";
        CMD_TEXT_DELETE_SUCCESS = "Deleted successfully!";
        CMD_TEXT_NOTFOUND_ID = "ID not found!";
        CMD_TEXT_TRY_CONNECTED = "Attempting to connect";
        CMD_TEXT_DISCONNECT_SUCCESS = "Successfully disconnected";
        CMD_TEXT_CONNECTING_ALL = "Connecting all";
        // This text is for the disconnect-all command. The plain "Connecting all" above it is its
        // connect-all counterpart.
        CMD_TEXT_DISCONNECTING_ALL = "Disconnecting all connections";
        // This is the reply for an id argument that is not a number, as opposed to
        // CMD_TEXT_NOTFOUND_ID, which covers a well-formed id that matches no connection.
        CMD_TEXT_ID_ONLY_NUMBER = "ID must be a number";
        CMD_TEXT_IP_PARSING_FAILED = "IP parsing failed";
        // This is the last assignment in the method. Any new field added to the class needs its
        // own line in reloadLang, or it stays null, because the fields have no initializers.
        CMD_TEXT_MODIFY_AFTER_CLOSED = "Please close the connection before modifying";
    }
}
