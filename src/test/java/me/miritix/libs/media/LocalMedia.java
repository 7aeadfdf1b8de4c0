/*
 * Provides test support for the media tests: an in-process HTTP server that serves a generated
 * silent WAV with byte-range replies, an intent builder for playlists, and a looper-driving wait
 * loop. The server is bound to an ephemeral port that url() reads back, and the caller must stop
 * it.
 */
package me.miritix.libs.media;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import eu.solrodex.tataloo.R;

/** Test support: a WAV served on 127.0.0.1, a closed port, page-like playlists, and waiting on the player. */
final class LocalMedia {
  /** A port nothing listens on. */
  static final String CLOSED = "http://127.0.0.1:9/";
  final HttpServer server;
  /**
   * Incremented on the server's thread for every request, hence atomic.
   */
  final AtomicInteger requests = new AtomicInteger();

  /** Serves the same short silent WAV (8 kHz mono 16-bit) at every path, honouring "Range: bytes=N-". */
  LocalMedia(int millis) throws Exception {
    // 8 samples per millisecond at 8 kHz, 2 bytes each: 1000 ms gives 16000 data bytes, or 16044
    // with the 44-byte header.
    int dataSize = 8 * millis * 2;
    ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
    // Header fields in order: RIFF size (36 + data), a 16-byte fmt chunk, PCM format 1, one
    // channel, 8000 Hz, 16000 bytes per second, block align 2, 16 bits, then the data size; the
    // data bytes stay zero, which is silence.
    wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
        .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize);
    byte[] body = wav.array();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      requests.incrementAndGet();
      String range = exchange.getRequestHeaders().getFirst("Range");
      // "bytes=100-" gives 100; no header gives 0, which means the full body.
      int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
      exchange.getResponseHeaders().set("Content-Type", "audio/wav");
      if (from > 0) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
      // A range from 100 of a 16044-byte body answers 206 with "bytes 100-16043/16044" and 15944
      // bytes; a range from 0 gets a plain 200.
      exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body, from, body.length - from);
      }
    });
    server.start();
  }

  String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
  }

  void stop() {
    server.stop(0);
  }

  /** The intent a page's track button hands to AudioPlayerService. */
  static Intent playlist(String name, String... uris) {
    Sample[] samples = new Sample[uris.length];
    for (int i = 0; i < uris.length; i++) {
      // The titles "title i" are what the tests assert against notifications and session queues.
      samples[i] = new Sample(uris[i], "", "title " + i, "desc " + i, R.drawable.audio_cover, 0);
    }
    return new Intent().putExtra("samples", samples).putExtra("playListName", name);
  }

  /** Runs the main looper, moving the clock on, until the condition holds. */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Up to 600 rounds: a 20 ms real sleep lets background threads progress, then 100 ms of looper
    // time, so about 12 s real and 60 s virtual pass before failing.
    for (int i = 0; i < 600; i++) {
      if (condition.getAsBoolean()) return;
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    fail("timed out");
  }
}
