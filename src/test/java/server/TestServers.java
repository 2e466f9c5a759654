package server;

import java.io.File;
import java.net.Socket;

/**
 * Starts the servers' stand-in (server.Servers) for a test in a process of its own, as the README's
 * command does (under Robolectric its TLS handshakes hang in the test's own process), and trusts its
 * certificate; call it before the app starts (in {@code @BeforeClass}). It ends with the test's process.
 */
public final class TestServers {
    private static Process process;

    private TestServers() {
    }

    public static synchronized void start() throws Exception {
        if (process != null) {
            return;
        }
        File trust = new File(Servers.TRUST_STORE);
        trust.delete();
        File log = new File("target/server/server.log");
        log.getParentFile().mkdirs();
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "server.Servers")
                .redirectErrorStream(true).redirectOutput(log).start();
        Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            started.destroy();
            try {
                started.waitFor();
            } catch (InterruptedException ignored) {
            }
        }));
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("localhost", 443)) {
                if (trust.exists()) {
                    System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
                    System.setProperty("javax.net.ssl.trustStorePassword", Servers.TRUST_STORE_PASSWORD);
                    return;
                }
            } catch (java.io.IOException notYet) {
                // not listening yet
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException("the servers did not start: see " + log);
    }

    /** Holds the servers' process still (held) or lets it go on, as a server that stops answering and comes back. */
    public static void hold(boolean held) throws Exception {
        new ProcessBuilder("kill", held ? "-STOP" : "-CONT", String.valueOf(process.pid())).start().waitFor();
    }
}
