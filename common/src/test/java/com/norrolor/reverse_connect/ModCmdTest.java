/*
 * Drives the rc command through a Brigadier dispatcher and checks the exact reply lines. Each test
 * starts with a fresh directory, a host created for port 25565 and newly registered commands.
 * tearDown clears the host so that no state leaks into the next test. Replies from either source
 * land in one shared list, which run empties before each command and copies afterwards.
 */
package com.norrolor.reverse_connect;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;
import com.norrolor.reverse_connect.common.RCCore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModCmdTest {
    /**
     * JUnit creates a new instance per test method, so each test gets its own directory,
     * dispatcher and reply list.
     */
    private final Path dir = TestCore.newDir();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<String> replies = new ArrayList<>();
    /**
     * The console source has a null entity. The refusal test builds the same source with an Entity
     * and gets the console-only message.
     */
    private final CommandSourceStack console = new CommandSourceStack(message -> replies.add(message.getString()), null);

    @BeforeEach
    void setUp() {
        TestCore.init(dir);
        RCCore.createHostRC(25565);
        ModCmd.register(dispatcher);
    }

    @AfterEach
    void tearDown() {
        RCCore.clearHostRc();
    }

    private List<String> run(CommandSourceStack source, String line) throws Exception {
        replies.clear();
        dispatcher.execute(line, source);
        // Copying keeps the returned lines intact after the next run clears the shared list.
        return List.copyOf(replies);
    }

    private List<String> run(String line) throws Exception {
        return run(console, line);
    }

    @Test
    void consoleRunsEverySubcommand() throws Exception {
        String address = "127.0.0.1:" + TestCore.freePort();
        assertEquals(List.of("Added successfully"), run("rc add " + address + " test"));
        assertEquals(List.of("Modified successfully!"), run("rc set 1 auto false"));
        assertTrue(run("rc list").get(1).matches("id:1 \\| test \\| " + address + " \\| .* \\| 0ms \\| Manual"));
        assertEquals(List.of("Modified successfully!"), run("rc set 1 name other"));
        assertEquals(List.of("Modified successfully!"), run("rc set 1 ip 127.0.0.1:9"));
        assertTrue(run("rc list").get(1).startsWith("id:1 | other | 127.0.0.1:9 | "));
        assertEquals(List.of("Attempting to connect"), run("rc connect 1"));
        assertEquals(List.of("Successfully disconnected"), run("rc disconnect 1"));
        assertEquals(List.of("Connecting all"), run("rc connect-all"));
        assertEquals(List.of("Disconnecting all connections"), run("rc disconnect-all"));
        assertEquals(List.of("Deleted successfully!"), run("rc remove 1"));
        // With no channels left, list prints only the notice between two separators.
        assertEquals(List.of("========================", "No connection records", "========================"), run("rc list"));
        List<String> help = run("rc help");
        assertEquals("=====ReverseConnect=====", help.get(0));
        // Help is the banner plus eight more lines.
        assertEquals(9, help.size());
    }

    @Test
    void refusalsAndBadArgumentsGetTheirMessages() throws Exception {
        CommandSourceStack player = new CommandSourceStack(message -> replies.add(message.getString()), new Entity());
        // §c is the Minecraft red formatting code that prefixes the refusal.
        assertEquals(List.of("§cYou need to run it in the console"), run(player, "rc list"));
        assertEquals(List.of("ID must be a number"), run("rc remove x"));
        assertEquals(List.of("Value must be true/false"), run("rc set 1 auto yes"));
        assertEquals(List.of("IP parsing failed"), run("rc set 1 ip host:port"));
        assertEquals(List.of("IP parsing failed"), run("rc add host:port"));
        assertEquals(List.of("ID not found!"), run("rc connect 99"));
        assertEquals(List.of("ID not found!"), run("rc set 99 name other"));
        // too few arguments fall back to the help
        assertEquals("=====ReverseConnect=====", run("rc add").get(0));
    }

    @Test
    void savedChannelsComeBackAndNewIdsSkipThem() throws Exception {
        // The host from setUp is cleared so that the recreated host starts from the two channels
        // written below.
        RCCore.clearHostRc();
        Files.writeString(dir.resolve("config").resolve("reverse_connect.json"), "{\"clientConfig\":{\"ips\":["
                + "{\"id\":1,\"name\":\"one\",\"ip\":\"127.0.0.1:9\",\"auto\":false},"
                + "{\"id\":2,\"name\":\"two\",\"ip\":\"127.0.0.1:9\",\"auto\":false}]},"
                + "\"serverConfig\":{\"port\":25566,\"auto\":true}}");
        RCCore.createHostRC(25565);
        run("rc add 127.0.0.1:9 three");
        run("rc set 3 auto false");
        List<String> list = run("rc list");
        // The five lines are a separator, channels 1 to 3 and a separator. The new channel takes
        // id 3 because ids 1 and 2 are already saved.
        assertEquals(5, list.size());
        assertTrue(list.get(3).startsWith("id:3 | three | "), list.toString());
    }

    private List<String> suggest(String line) {
        // join waits for the suggestion future, so the asserts see the complete list.
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line, console)).join().getList().stream()
                .map(Suggestion::getText).toList();
    }

    @Test
    void suggestionsComeFromGetParams() throws Exception {
        assertEquals(List.of("help", "list", "add", "set", "remove", "connect", "disconnect", "connect-all", "disconnect-all"), suggest("rc "));
        assertEquals(List.of("connect", "connect-all"), suggest("rc con"));
        run("rc add 127.0.0.1:9 test");
        // Once channel 1 exists, set suggests its id, and after the id it suggests the keys auto,
        // ip and name.
        assertEquals(List.of("1"), suggest("rc set "));
        assertEquals(List.of("auto", "ip", "name"), suggest("rc set 1 "));
        // list takes no further arguments, so nothing is suggested.
        assertEquals(List.of(), suggest("rc list "));
    }
}
