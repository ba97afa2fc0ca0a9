package app.image.options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding arbitrary data into an in memory resource.
 */
public interface ResourceDecoder {

  /**
   * Returns {@code true} if the data is a format that can be decoded by this ResourceDecoder, and
   * {@code false} otherwise.
   *
   * @param source The data to decode.
   * @param options The set of options to apply during the decoding of the data.
   */
  boolean handles(Object source, Options options) throws IOException;

  /**
   * Decodes source into a resource for the given width and height. Callers check handles first
   * with the same options.
   */
  Resource decode(Object source, int width, int height,
                                Options options)
      throws IOException;
}
