// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.util;

public class Util {
    public static class OS {
        /** No browser here: the link is printed for the user to open. */
        public void openUri(String uri) {
            System.out.println("Opening link: " + uri);
        }
    }

    private static final OS PLATFORM = new OS();

    public static OS getPlatform() {
        return PLATFORM;
    }
}
