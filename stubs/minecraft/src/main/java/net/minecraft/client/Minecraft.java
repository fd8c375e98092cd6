// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
// The client window is driven by typed user actions, one a line (see run); beyond the game's own
// members it keeps the list through which the loader stand-ins hook into screen set-up.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    public static final List<Consumer<Screen>> AFTER_SCREEN_INIT = new CopyOnWriteArrayList<>();
    private static Minecraft instance;

    public final File gameDirectory;
    public final Font font = new Font();
    private final Window window = new Window();
    private final PrintStream out;
    public Screen screen;
    private IntegratedServer singleplayerServer;
    private int mouseX, mouseY;

    public Minecraft(File gameDirectory, PrintStream out) {
        this.gameDirectory = gameDirectory;
        this.out = out;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    /** Null leaves the menus: back into the world, or to the title screen without one. */
    public void setScreen(Screen screen) {
        // The game sends a null screen to the title screen when no level is loaded; this stub
        // tests only for a single-player server, so it knows no other kind of world.
        if (screen == null && singleplayerServer == null) screen = new TitleScreen();
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        out.println("Screen: " + (screen == null ? "none (in game)" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            for (Consumer<Screen> hook : AFTER_SCREEN_INIT) hook.accept(screen);
        }
    }

    public void startWorld() {
        if (singleplayerServer == null) singleplayerServer = new IntegratedServer();
        out.println("World started");
        setScreen(null);
    }

    /** As the pause screen's button: publish on a free port, then back into the world. */
    public void openToLan() {
        if (singleplayerServer == null || singleplayerServer.isPublished()) return;
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        singleplayerServer.publishServer(port);
        setScreen(null);
    }

    public void leaveWorld() {
        singleplayerServer = null;
        setScreen(new TitleScreen());
    }

    /** Runs the window until quit or the end of input, one user action a line. */
    public void run(BufferedReader in) throws IOException, InterruptedException {
        if (screen == null && singleplayerServer == null) setScreen(new TitleScreen());
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split(" ", 2);
            String[] n = a.length > 1 ? a[1].trim().split("\\s+") : new String[0];
            try {
                switch (a[0]) {
                    case "" -> { }
                    case "quit" -> { return; }
                    case "title" -> leaveWorld();
                    case "multiplayer" -> setScreen(new JoinMultiplayerScreen(screen == null ? new TitleScreen() : screen));
                    case "world" -> startWorld();
                    case "pause" -> setScreen(singleplayerServer == null ? screen : new PauseScreen(true));
                    case "lan" -> openToLan();
                    case "escape" -> {
                        if (screen == null) setScreen(new PauseScreen(true));
                        else screen.keyPressed(new KeyEvent(Screen.KEY_ESCAPE, 0, 0));
                    }
                    case "click" -> {
                        move(n);
                        if (screen != null) screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY, 0), false);
                    }
                    case "drag" -> {
                        int fromX = mouseX, fromY = mouseY;
                        move(n);
                        if (screen != null) screen.mouseDragged(new MouseButtonEvent(mouseX, mouseY, 0), mouseX - fromX, mouseY - fromY);
                    }
                    case "release" -> {
                        move(n);
                        if (screen != null) screen.mouseReleased(new MouseButtonEvent(mouseX, mouseY, 0));
                    }
                    case "scroll" -> {
                        move(n);
                        if (screen != null) screen.mouseScrolled(mouseX, mouseY, 0, Double.parseDouble(n[2]));
                    }
                    case "key" -> {
                        if (screen != null) screen.keyPressed(new KeyEvent(Integer.parseInt(n[0]), 0, 0));
                    }
                    case "type" -> {
                        if (screen != null && a.length > 1) a[1].codePoints().forEach(c -> screen.charTyped(new CharacterEvent(c, 0)));
                    }
                    case "tick" -> {
                        // Each step ticks the screen and then the server on this one thread; in
                        // the game the integrated server ticks on its own thread, apart from the
                        // client.
                        for (int i = n.length > 0 ? Integer.parseInt(n[0]) : 1; i > 0; i--) {
                            if (screen != null) screen.tick();
                            if (singleplayerServer != null) singleplayerServer.tickServer();
                        }
                    }
                    case "render" -> render();
                    case "wait" -> Thread.sleep(Long.parseLong(n[0]));
                    default -> out.println("Unknown action: " + a[0]);
                }
            } catch (RuntimeException e) {
                // A bad argument, such as the missing coordinate in "click 10", ends just that
                // action with this message, and reading goes on with the next line.
                out.println("Action failed: " + e);
            }
        }
    }

    private void move(String[] n) {
        mouseX = Integer.parseInt(n[0]);
        mouseY = Integer.parseInt(n[1]);
    }

    /**
     * Lists the screen's draws as text rather than drawing a frame as the game does; with no
     * screen only the two marker lines are printed.
     */
    private void render() {
        out.println("--- frame " + (screen == null ? "in game" : screen.getClass().getSimpleName()) + " ---");
        if (screen != null) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            screen.extractRenderState(graphics, mouseX, mouseY, 1.0f);
            graphics.lines().forEach(out::println);
        }
        out.println("--- end ---");
    }
}
