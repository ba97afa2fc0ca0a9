package app.image.options;

/**
 * A {@link FileEncoder} that also reports an int setting derived from {@link Options}.
 */
public interface FileResourceDecoder extends FileEncoder {
    /**
     * @param options The set of {@link Option}s to derive the value from.
     */
    int getSampleSize(Options options);
}
