/*
 * Hands out byte arrays as shared CloseableRef handles whose release step does nothing.
 */
package unnamed;

/**
 * Wraps byte arrays as shared buffers. They come from no pool, so a released one is left to the
 * garbage collector.
 */
class BufferFactory {

    CloseableRef newByteBuffer(byte[] bytes) {
        return new CloseableRef(bytes, value -> { });
    }
}
