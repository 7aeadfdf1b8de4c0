/*
 * Background producer task that pulls the embedded EXIF thumbnail out of a request's source image.
 * loadInBackground reads EXIF data through the ExifThumbnailProducer, wraps the thumbnail bytes in
 * a buffer from its factory and lets the producer build the output; with no EXIF data or no
 * thumbnail it returns null. disposeResult and buildParams are the hooks this class supplies to
 * ProducerRunnable for releasing and describing a result.
 */
package unnamed;

import android.media.ExifInterface;
import android.net.Uri;

import java.util.Map;

class ThumbnailLoader extends ProducerRunnable<PipelineOutput> {

    final ExifThumbnailProducer producer;
    final PipelineRequest request;

    ThumbnailLoader(ExifThumbnailProducer producer, ResultConsumer consumer, ProducerListener listener, String name, String requestId, PipelineRequest request) {
        super(consumer, listener, name, requestId);
        this.producer = producer;
        this.request = request;
    }

    @Override
    protected void disposeResult(PipelineOutput result) {
        // A disposed result is released through PipelineOutput.closeSafely.
        PipelineOutput.closeSafely(result);
    }

    @Override
    protected Map<String, String> buildParams(PipelineOutput result) {
        // The reported flag is "true" only when a thumbnail output was produced.
        return MapUtils.of("createdThumbnail", Boolean.toString(result != null));
    }

    @Override
    protected PipelineOutput loadInBackground() throws Exception {
        Uri uri = this.request.getSourceUri();
        ExifInterface exif = this.producer.getExifInterface(uri);
        if (exif != null && exif.hasThumbnail()) {
            byte[] thumbnailBytes = exif.getThumbnail();
            CloseableRef ref = this.producer.bufferFactory.newByteBuffer(thumbnailBytes);
            return this.producer.buildThumbnail(ref, exif);
        }
        return null;
    }
}
