package app.dispatch;

import android.media.ImageWriter;

/**
 * Hands camera images on to an image writer ({@code b}) under lock {@code a}, unless closed
 * ({@code d}); when {@code g} is set, each image gets timestamp {@code h} (-1: none).
 */
public final class ImageWriterHolder {
    public final Object a = new Object();
    public final ImageWriter b;
    public boolean d;
    public boolean g;
    public long h = -1L;

    public ImageWriterHolder(ImageWriter b) {
        this.b = b;
    }
}
