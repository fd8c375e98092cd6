// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.multiplayer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** The saved servers, kept as servers.json in the game directory. */
public class ServerList {
    private final File file;
    private List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft minecraft) {
        // The game keeps this list in servers.dat as NBT.
        this.file = new File(minecraft.gameDirectory, "servers.json");
    }

    public void load() {
        try {
            if (file.exists()) {
                servers = new Gson().fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), new TypeToken<List<ServerData>>() { }.getType());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save() {
        try {
            Files.writeString(file.toPath(), new Gson().toJson(servers), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int size() {
        return servers.size();
    }

    public ServerData get(int index) {
        return servers.get(index);
    }

    public void add(ServerData data, boolean hidden) {
        // hidden is ignored; the game keeps hidden servers out of the shown list.
        servers.add(data);
    }
}
