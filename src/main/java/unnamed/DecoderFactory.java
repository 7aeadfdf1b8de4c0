/*
 * Creates a Decoder for a given ImageSource.
 */
package unnamed;

public interface DecoderFactory {

	Decoder create(ImageSource imageSource);
}
