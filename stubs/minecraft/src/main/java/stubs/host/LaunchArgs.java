// Stand-in for the host game's launch arguments (not rebuilt here): what both loader launchers read.
package stubs.host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class LaunchArgs {
    private LaunchArgs() {
    }

    /** The game directory: --gameDir DIR, else the working directory; created if missing. */
    public static Path gameDir(String[] args) throws IOException {
        Path dir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) dir = Path.of(args[i + 1]);
        }
        return Files.createDirectories(dir).toAbsolutePath();
    }
}
