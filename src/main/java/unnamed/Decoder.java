package unnamed;

/**
 * Decodes an image.
 */
public interface Decoder {
}
