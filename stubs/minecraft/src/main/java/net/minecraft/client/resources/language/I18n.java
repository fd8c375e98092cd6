// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static String get(String key, Object... args) {
        String text = Language.getInstance().getOrDefault(key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
