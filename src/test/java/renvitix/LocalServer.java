/*
 * Runs an HTTP server on an ephemeral loopback port that gives the same fixed reply to every path
 * and records each request body, plus a polling helper that drives the main looper. It is
 * AutoCloseable, so tests hold it in try-with-resources and it is stopped even when an assertion
 * fails.
 */
package renvitix;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tiny HTTP server on 127.0.0.1 that answers every request with one reply and keeps the request bodies. */
final class LocalServer implements AutoCloseable {
    /**
     * Image bytes used as the reply wherever a test needs a decodable bitmap.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * Synchronized because the handler adds bodies from the server's thread while the test reads
     * them.
     */
    final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    LocalServer(byte[] reply) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Read as UTF-8 text so tests can search for form fields such as "messageId=m1".
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The length is the fixed reply size, so every answer is a 200 carrying the whole
            // reply.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    /**
     * path must start with "/", as in "/click".
     */
    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (background work such as image loads posts back to it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus idle(), which runs ready tasks without moving the
        // clock, giving about 5 s before the final assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
