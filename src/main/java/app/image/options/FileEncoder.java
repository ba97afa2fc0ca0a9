package app.image.options;

import java.io.File;

/**
 * Writes data to a file. Callers read the boolean result as the outcome of the write.
 */
public interface FileEncoder {
  /**
   * Writes the given data to the given file using the given options.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The set of options to apply to the encoder.
   */
  boolean encode(Object data, File file, Options options);
}
