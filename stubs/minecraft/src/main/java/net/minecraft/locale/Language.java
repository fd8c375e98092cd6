// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The loaded en_us texts: the game's own and, once the loader names them, each mod's
 * assets/<namespace>/lang/en_us.json from the class path. A missing key shows as itself.
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    private Language() {
        load("minecraft");
    }

    public static Language getInstance() {
        return INSTANCE;
    }

    public synchronized void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
            texts.putAll(read);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
