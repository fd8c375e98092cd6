// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.resources;

/** A namespaced resource name, such as reverse_connect:textures/gui/add.png. */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
