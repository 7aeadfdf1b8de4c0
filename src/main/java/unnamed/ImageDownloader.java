/*
 * Fetches an image over HTTP and decodes it to a Bitmap, turning every I/O failure into null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a notification image. */
final class ImageDownloader {
    private ImageDownloader() {
    }

    /** The image at the address, or null when it cannot be fetched or decoded. */
    static Bitmap download(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // Connect and read each time out after 10 seconds, so a stalled server ends in null
            // rather than a hung thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream also returns null when the bytes are not an image.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after try-with-resources has closed the stream, also when decoding throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
