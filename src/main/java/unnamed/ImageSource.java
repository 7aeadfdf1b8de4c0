package unnamed;

/**
 * Where the bytes of an image come from.
 */
public interface ImageSource {
}
