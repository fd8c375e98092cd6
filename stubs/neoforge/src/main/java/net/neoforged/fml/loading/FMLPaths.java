// Stand-in for NeoForge (the mod loader, not served here): only the members the mod calls.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Path.of("").toAbsolutePath();
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return gameDir.resolve(relative);
    }

    /** Set by the launcher from --gameDir. */
    static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath();
    }
}
