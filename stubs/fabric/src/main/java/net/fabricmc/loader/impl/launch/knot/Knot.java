// Stand-in for Fabric Loader (the mod loader, not served here): the launcher part of the host.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.locale.Language;

import stubs.host.InjectionPoints;
import stubs.host.LaunchArgs;

/**
 * Finds every fabric.mod.json on the class path and loads those mods for one side ("client" or
 * "server"): their language files, their mixin configs, then their entrypoints, each constructed
 * first, "main" for all mods before the side's own.
 */
public final class Knot {
    private Knot() {
    }

    /** Sets the game directory from the launch arguments and returns it. */
    public static Path setUp(String[] args) throws Exception {
        FabricLoader.getInstance().setGameDir(LaunchArgs.gameDir(args));
        return FabricLoader.getInstance().getGameDir();
    }

    public static void loadMods(String side) throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
            }
        }
        for (JsonObject mod : mods) {
            Language.getInstance().load(mod.get("id").getAsString());
            for (String config : strings(mod.getAsJsonArray("mixins"))) InjectionPoints.applyConfig(config, side);
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) ((ModInitializer) construct(name)).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, side)) {
                Object entrypoint = construct(name);
                if (side.equals("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
                else ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
            }
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        return entrypoints == null ? List.of() : strings(entrypoints.getAsJsonArray(kind));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement element : array) list.add(element.getAsString());
        return list;
    }

    private static Object construct(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
