/*
 * Keeps one process-wide config storage, installed by init and returned by getConfigStorge, with a
 * JSON file backend. That backend keeps a ConfigPackage in memory. Its mutators change the package
 * under the object lock and call delaySaveConfig. That starts one background thread per batch,
 * which waits ten seconds and then writes the whole package. reload replaces the package from the
 * file. The constructor only writes defaults for a new file, so an existing file is loaded only
 * when reloadHost or reloadRemote is called.
 */
package com.norrolor.reverse_connect.common.config;

import com.google.gson.Gson;
import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCConfigStorge;
import com.norrolor.reverse_connect.common.network.host.obj.ChannelSave;
import com.norrolor.reverse_connect.common.network.host.obj.ClientConfig;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RCConfigManager {
    /**
     * Null until one of the init methods runs, so getConfigStorge returns null before that.
     */
    private static IRCConfigStorge configStorge = null;

    public static IRCConfigStorge getConfigStorge() {
        return configStorge;
    }

    public static void init(IRCConfigStorge configStorge) {
        RCConfigManager.configStorge = configStorge;
    }

    public static void init(File file) {
        init(new RCJsonConfigStorge(file));
    }

    private static class RCJsonConfigStorge implements IRCConfigStorge {
        protected final File file;
        protected ConfigPackage configPackage = new ConfigPackage();
        protected final Gson gson = new Gson();
        /**
         * True while a delayed save is pending, and cleared at the start of every saveConfig.
         */
        protected AtomicBoolean save = new AtomicBoolean(false);
        /**
         * Holds only the most recently started save thread, which is the one closeHost interrupts.
         */
        private Thread saveThread = null;

        public RCJsonConfigStorge(File file) {
            this.file = file;
            // The file's path must name a parent directory, because getParentFile is dereferenced
            // here.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    // Writes the in-memory defaults into the new empty file.
                    saveConfig();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        // Synchronized with reload, so a reload never reads a file that a save has just emptied,
        // and with the changes, so none alters the lists while they are written.
        protected synchronized void saveConfig() throws IOException {
            save.set(false);
            RCCore.getLogger().info("saving config...");
            // FileOutputStream truncates the file before the JSON is written, and
            // try-with-resources closes it even if the write fails.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(gson.toJson(configPackage).getBytes(StandardCharsets.UTF_8));
            }
        }

        // Waits 10 seconds before writing, so several changes end up in one save
        protected void delaySaveConfig() {
            // While a save is pending, later changes need no thread of their own, because the
            // pending save serializes whatever the package holds when it runs. Every caller holds
            // the storage lock, so this check and the set below do not race.
            if (save.get()) return;
            save.set(true);
            saveThread = new Thread(() -> {
                try {
                    // An interrupt only cuts the wait short; the save below still runs if the flag
                    // is set.
                    Thread.sleep(10000);
                } catch (InterruptedException ignored) {
                }
                // If saveConfig ran directly in the meantime, as closeRemote does, the flag is
                // already cleared and this thread writes nothing.
                if (save.get()) {
                    try {
                        saveConfig();
                    } catch (IOException e) {
                        // The exception ends only this background thread.
                        throw new RuntimeException(e);
                    }
                }
            });
            saveThread.start();
        }

        protected synchronized void reload() {
            try {
                byte[] bytes = Files.readAllBytes(file.toPath());
                String json = new String(bytes, StandardCharsets.UTF_8);
                // Replaces the whole package, so ClientConfig and ServerConfig objects returned
                // earlier by getHost or getRemote no longer feed into later saves.
                configPackage = gson.fromJson(json, ConfigPackage.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void reloadHost() {
            reload();
        }

        @Override
        public void closeHost() {
            // The interrupted thread skips the rest of its wait and, if a save is pending, writes
            // at once.
            if (saveThread != null) saveThread.interrupt();
        }

        @Override
        public synchronized void addAndSaveHost(ChannelSave channelSave) {
            configPackage.getClientConfig().getIps().add(channelSave);
            delaySaveConfig();
        }

        @Override
        public synchronized void changeAndSaveHost(ChannelSave channelSave) {
            for (ChannelSave cs : configPackage.getClientConfig().getIps()) {
                // Only the first entry with a matching id is updated.
                if (cs.getId() == channelSave.getId()) {
                    cs.copyData(channelSave);
                    break;
                }
            }
            delaySaveConfig();
        }

        @Override
        public synchronized void removeAndSaveHost(ChannelSave channelSave) {
            // Removes every entry whose id matches, not just the first.
            configPackage.getClientConfig().getIps().removeIf((item) -> item.getId() == channelSave.getId());
            delaySaveConfig();
        }

        @Override
        public synchronized void removeAllSaveHost(List<ChannelSave> channelSaves) {
            // Only the given channels go; the manager keeps connected ones, and so does the file.
            for (ChannelSave channelSave : channelSaves) {
                configPackage.getClientConfig().getIps().removeIf((item) -> item.getId() == channelSave.getId());
            }
            delaySaveConfig();
        }

        @Override
        public ClientConfig getHost() {
            // Returns the live object, so changes made through it are saved only when some later
            // mutator schedules a save.
            return configPackage.getClientConfig();
        }

        @Override
        public void reloadRemote() {
            reload();
        }

        @Override
        public void closeRemote() {
            try {
                // Writes synchronously and clears the pending flag, so any delayed save thread
                // still waiting will skip its own write.
                saveConfig();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public synchronized void changePortRemote(int port) {
            configPackage.getServerConfig().setPort(port);
            delaySaveConfig();
        }

        @Override
        public synchronized void changeAutoRemote(boolean auto) {
            configPackage.getServerConfig().setAuto(auto);
            delaySaveConfig();
        }

        @Override
        public ServerConfig getRemote() {
            return configPackage.getServerConfig();
        }
    }
}
