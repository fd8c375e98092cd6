// Stand-in for Minecraft (the host game, not rebuilt here): only the members the mod calls.
package net.minecraft.server.dedicated;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

/**
 * The dedicated server as its owner meets it: it takes server-port from server.properties in
 * its directory (25565 by default), ticks 20 times a second and runs console lines as commands
 * from the console. A line ending in a tab prints the completions of the text before it;
 * "stop" or the end of input stops the server. It accepts no game connections.
 */
public class DedicatedServer extends MinecraftServer {
    private static final String END = "\u0000end";
    private final PrintStream out;
    private final BlockingQueue<String> console = new LinkedBlockingQueue<>();

    public DedicatedServer(File directory, PrintStream out) throws IOException {
        this.out = out;
        Properties properties = new Properties();
        File file = new File(directory, "server.properties");
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                properties.load(reader);
            }
        }
        setPort(Integer.parseInt(properties.getProperty("server-port", "25565").trim()));
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(message -> out.println(message.getString()), null);
    }

    @Override
    public boolean isDedicatedServer() {
        return true;
    }

    /** Reads the console on its own thread and runs the server loop until stopped. */
    public void run(BufferedReader in) throws InterruptedException {
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) console.add(line);
            } catch (IOException ignored) {
            }
            console.add(END);
        }, "Server console handler");
        reader.setDaemon(true);
        out.println("Starting minecraft server on *:" + getPort());
        startServer(Commands.CommandSelection.DEDICATED);
        reader.start();
        out.println("Done! For help, type \"help\"");
        while (true) {
            long next = System.nanoTime() + 50_000_000L;
            tickServer();
            for (String line; (line = console.poll()) != null; ) {
                if (line.equals(END) || line.trim().equals("stop")) {
                    out.println("Stopping server");
                    return;
                }
                handleConsoleInput(line);
            }
            long wait = next - System.nanoTime();
            if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
        }
    }

    private void handleConsoleInput(String line) {
        if (line.endsWith("\t")) {
            String text = line.substring(0, line.length() - 1);
            text = text.startsWith("/") ? text.substring(1) : text;
            ParseResults<CommandSourceStack> parse = getCommands().getDispatcher().parse(text, createCommandSourceStack());
            String list = getCommands().getDispatcher().getCompletionSuggestions(parse).join().getList().stream()
                    .map(Suggestion::getText).collect(Collectors.joining(" "));
            out.println(list.isEmpty() ? "No suggestions" : "Suggestions: " + list);
        } else if (!line.isBlank()) {
            getCommands().performPrefixedCommand(createCommandSourceStack(), line.trim());
        }
    }
}
