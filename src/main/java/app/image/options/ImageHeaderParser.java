package app.image.options;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.internal.ads.fa0;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An interface for parsing various properties from the header of supported image types.
 */
public interface ImageHeaderParser {
  /**
   * Returns the image type from the header of the data that the {@link InputStream} reads.
   *
   * @param is The {@link InputStream} to read the header from.
   */
  ImageType getType(InputStream is) throws IOException;

  /**
   * Returns the image type from the header of the image in the given {@link ByteBuffer}.
   *
   * @param byteBuffer The {@link ByteBuffer} to read the header from.
   */
  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  /**
   * Returns the orientation for the image that the {@link InputStream} reads data from.
   *
   * @param is The {@link InputStream} to read the orientation from.
   * @param byteArrayPool A {@link fa0} to read data with.
   */
  int getOrientation(InputStream is, fa0 byteArrayPool) throws IOException;

  /**
   * Returns the orientation for the image in the given {@link ByteBuffer}.
   *
   * @param buffer The {@link ByteBuffer} to read the orientation from.
   * @param byteArrayPool A {@link fa0} to read data with.
   */
  int getOrientation(ByteBuffer buffer, fa0 byteArrayPool)
      throws IOException;
}
