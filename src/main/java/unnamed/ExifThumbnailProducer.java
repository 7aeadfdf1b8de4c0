/*
 * Opens the EXIF data of a file Uri through ExifInterface and wraps a buffer handle as pipeline
 * output.
 */
package unnamed;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

/**
 * Reads the thumbnail that a local image file keeps in its EXIF data.
 */
class ExifThumbnailProducer {

    final BufferFactory bufferFactory;

    ExifThumbnailProducer(BufferFactory bufferFactory) {
        this.bufferFactory = bufferFactory;
    }

    /**
     * The EXIF data of a file Uri, or null when the file can't be read.
     */
    ExifInterface getExifInterface(Uri uri) {
        String path = uri.getPath();
        // A Uri without a path, such as an opaque one, gives null instead of an exception.
        if (path == null) {
            return null;
        }
        try {
            return new ExifInterface(path);
        } catch (IOException e) {
            // A missing or unreadable file is reported as null, like a missing path.
            return null;
        }
    }

    PipelineOutput buildThumbnail(CloseableRef ref, ExifInterface exif) {
        return new PipelineOutput(ref);
    }
}
