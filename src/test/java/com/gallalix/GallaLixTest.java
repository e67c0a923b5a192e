/*
 * Runs the plugin in the Console harness over a temporary plugins folder and checks what players
 * see, what is logged under GallaLix and what reaches a local webhook. Before each test a fresh
 * Console enables the plugin and ops Steve, and steve holds the live list of what Steve has seen;
 * edit rewrites config.yml and reloads it so settings can change between commands.
 */
package com.gallalix;

import static org.junit.Assert.*;

import com.gallalix.managers.ConfigManager;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.Console;

public class GallaLixTest {
    
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    private final List<String> logged = new ArrayList<>();
    private final Logger logger = Logger.getLogger("GallaLix");
    private Path file;
    private Console console;
    private List<String> steve;
    
    @Before
    public void start() throws Exception {
        // ArrayList.add always returns true, so the filter records each message and then rejects
        // the record, keeping it off the output.
        logger.setFilter(record -> !logged.add(record.getMessage()));
        this.file = folder.getRoot().toPath().resolve("GallaLix/config.yml");
        this.console = new Console(folder.getRoot());
        console.run("op Steve");
        this.steve = console.player("Steve").seen();
    }
    
    private ConfigManager config() {
        return ((GallaLix) console.plugin).getConfigManager();
    }
    
    private void edit(String from, String to) throws Exception {
        Files.writeString(file, Files.readString(file).replace(from, to));
        config().reload();
    }
    
    @Test
    public void staffCommandsArePostedAsJsonAndLoggedWhenEnabled() throws Exception {
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port; the server's address reports the real one,
        // quoted here for YAML.
        String url = "\"http://127.0.0.1:" + Console.webhook(0, posts::add).getAddress().getPort() + "\"";
        edit("\"\"", url);
        console.run("Steve /gamemode creative");
        // Console fires the command event before onCommand, so /staffmode itself is seen while
        // Steve is not yet in staff mode.
        console.run("Steve /staffmode");
        edit("enabled: true\n      #", "enabled: false\n      #");
        console.run("Steve /gamemode creative");
        edit("enabled: false\n      #", "enabled: true\n      #");
        edit(url, "\"\"");
        console.run("Steve /gamemode creative");
        edit("\"\"", url);
        console.run("Steve /say \"hi\" \\o/");
        // poll waits up to nine seconds for the asynchronous POST and gives null on timeout,
        // failing the test; SnakeYAML reads the JSON body as a flow mapping.
        String content = (String) new Yaml().<Map<?, ?>>load(posts.poll(9, TimeUnit.SECONDS)).get("content");
        assertTrue(content, content.contains("Steve (" + console.player("Steve").getUniqueId() + ")"));
        assertTrue(content, content.contains("`/say \"hi\" \\o/`\n**Time:** 20"));
        // Only the /say line is expected, because the earlier commands ran before staff mode, with
        // that enabled flag off, or with an empty URL.
        assertEquals(List.of("[STAFF-CMD] Steve executed: /say \"hi\" \\o/"), logged);
        edit(url, "\"no url\"");
        console.run("Steve /list");
    }
    
    @Test
    public void staffModeIsEnteredAndLeftByOpsOnly() throws Exception {
        console.run("Alex /staffmode");
        console.run("Steve /staffmode");
        console.run("Steve /staffmode");
        // Alex was never opped, and ConsolePlayer grants permissions only to ops.
        assertEquals(List.of("message: §cYou do not have permission."), console.player("Alex").seen());
        assertEquals(List.of("message: §aStaff mode enabled.", "sound: ENTITY_EXPERIENCE_ORB_PICKUP", "game mode: SURVIVAL",
            "flight allowed: false", "message: §cStaff mode disabled.", "sound: BLOCK_NOTE_BLOCK_BASS"), steve);
    }
    
    @Test
    public void configIsWrittenOnceAndReloadedByCommand() throws Exception {
        // A second Console enables the plugin again over the same folder; the edited text reaching
        // the later /staffmode shows the existing config.yml was kept.
        Files.writeString(file, Files.readString(file).replace("&aStaff mode enabled.", "&b&lOn duty"));
        new Console(folder.getRoot());
        console.run("Steve /staffmode reload");
        console.run("Steve /staffmode");
        assertEquals(List.of("message: §aConfiguration reloaded.", "message: §b§lOn duty"), steve.subList(0, 2));
    }
    
    @Test
    public void exitSettingsAndUnknownOrDisabledValues() throws Exception {
        edit("SURVIVAL\n    disable-flight: true", "creative\n    disable-flight: false");
        // An unknown sound name, a missing sound key and a disabled sound are all expected to play
        // nothing without throwing.
        edit("ENTITY_EXPERIENCE_ORB_PICKUP", "NO_SUCH_SOUND");
        console.run("Steve /staffmode");
        config().playSound(console.player("Steve"), "missing");
        edit("enabled: true\n    enable:", "enabled: false\n    enable:");
        console.run("Steve /staffmode");
        assertEquals(List.of("message: §aStaff mode enabled.", "game mode: CREATIVE", "message: §cStaff mode disabled."), steve);
        // FLYING is not a GameMode, so the exit mode is expected to fall back to SURVIVAL.
        edit("creative", "FLYING");
        assertEquals("SURVIVAL", config().getExitGameMode().name());
        assertEquals("§cMessage not found: nope", config().getMessage("nope"));
    }
}
