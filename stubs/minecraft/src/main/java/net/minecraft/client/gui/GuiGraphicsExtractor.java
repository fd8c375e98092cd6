// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Collects one frame's draws as text lines instead of drawing them: each fill, text and texture
 * with its position after the pose's transform, each widget with its label, and each clip box.
 */
public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> lines = new ArrayList<>();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public List<String> lines() {
        return lines;
    }

    private String at(float x, float y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + "," + Math.round(p.y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + at(x1, y1) + " " + (x2 - x1) + "x" + (y2 - y1) + " #" + String.format("%08X", color));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add("text " + at(x, y) + " \"" + text + "\"");
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int textureW, int textureH) {
        lines.add("texture " + at(x, y) + " " + w + "x" + h + " " + texture + missing(texture));
    }

    public void blit(Identifier texture, int x, int y, int u, int v, int w, int h, int textureW, int textureH) {
        lines.add("texture " + at(x, y) + " " + w + "x" + h + " " + texture + " frame " + (h == 0 ? 0 : v / h) + missing(texture));
    }

    /** A texture the game could not load from the mods' assets shows as missing. */
    private static String missing(Identifier texture) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        return GuiGraphicsExtractor.class.getClassLoader().getResource(path) == null ? " (missing)" : "";
    }

    public void widget(String kind, int x, int y, int w, int h, String label) {
        lines.add(kind + " " + at(x, y) + " " + w + "x" + h + " \"" + label + "\"");
    }

    /** The clip box by its corners in GUI units; the draws are listed unclipped. */
    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        lines.add("scissor " + at(minX, minY) + " to " + at(maxX, maxY));
    }

    public void disableScissor() {
    }
}
