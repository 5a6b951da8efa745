/*
 * Base class for the plug-in tests: each test gets a fresh StandInServer in a JUnit temporary
 * folder, with standard output captured so console lines can be compared as text. The static block
 * sends every https URL to a handler that returns the reply field, so the update check runs
 * without the network. start loads the plug-in and waits for its first update check to fail. run,
 * await and setting are the helpers the tests combine.
 */
package me.beltevik.smpcore;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a temporary folder with the plug-in from the test classpath.
 */
abstract class ServerTest {
    /** What an https request reads; null makes it fail, as it does without the network. */
    static volatile String reply;

    static {
        // The JVM accepts this factory only once, which is why it is installed in a static block.
        // Other protocols get null and keep their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (reply == null) throw new IOException("offline");
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        // reply is read when the stream is opened, so a change made before a check
                        // takes effect.
                        return new ByteArrayInputStream(reply.getBytes(UTF_8));
                    }
                };
            }
        });
    }

    @TempDir
    File folder;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    CorePlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // Autoflush is on, so lines printed by other threads reach out without waiting.
        System.setOut(new PrintStream(out, true, UTF_8));
        StandInServer.start(folder);
        plugin = (CorePlugin) StandInServer.load(getClass().getClassLoader());
        // reply starts null, so the start-up check fails; waiting for it keeps its late line out
        // of the tests' output.
        await("Unable to check for updates: offline");
    }

    @AfterEach
    void stop() {
        StandInServer.stop();
    }

    /** Runs the console lines and returns what they printed. */
    String run(String... lines) {
        out.reset();
        for (String line : lines) StandInServer.run(line);
        return out.toString(UTF_8);
    }

    /** Waits for a line from another thread. */
    void await(String text) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about five seconds), before the assert reports the
        // missing text.
        for (int i = 0; i < 100 && !out.toString(UTF_8).contains(text); i++) Thread.sleep(50);
        assertTrue(out.toString(UTF_8).contains(text), text);
    }

    void setting(String from, String to) throws IOException {
        Path file = folder.toPath().resolve("plugins/SMPCore/settings.yml");
        // Every occurrence is replaced, so from must appear only once in the file if just one
        // setting is to change.
        Files.writeString(file, Files.readString(file).replace(from, to));
    }
}
