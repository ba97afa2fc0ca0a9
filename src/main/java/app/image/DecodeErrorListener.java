/*
 * Returning false makes ImageDecoder throw on a partial image instead of keeping it.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class DecodeErrorListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
