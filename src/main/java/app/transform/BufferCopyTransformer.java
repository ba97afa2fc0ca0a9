/*
 * Turns an image resource into a raw byte resource, or passes it through untouched. Mode 0, which
 * the shared IDENTITY instance uses, returns the input. Any other mode takes the encoded image's
 * source bytes as a read-only view, copies them through getBytes and wraps the array in a
 * ByteArrayResource.
 */
package app.transform;

import app.bytes.ByteArrayResource;
import com.bumptech.glide.load.engine.Resource;
import app.image.options.Options;
import app.media.EncodedImage;
import app.media.ImageSource;
import app.util.ArraySlice;
import app.util.ByteBuffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferCopyTransformer implements Transformer {
    public static final BufferCopyTransformer IDENTITY = new BufferCopyTransformer(0);
    public final int mode;

    public BufferCopyTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        switch (mode) {
            case 0:
                return resource;
            default: {
                EncodedImage rawImage = (EncodedImage) resource.get();
                ByteBuffer fileBuffer = ((ImageSource)
                    rawImage.state.source).reader.data.asReadOnlyBuffer();
                return new ByteArrayResource(getBytes(fileBuffer));
            }
        }
    }

    private static byte[] getBytes(ByteBuffer fileBuffer) {
        // Reading the field makes sure ByteBuffers is loaded.
        AtomicReference bufferReference = ByteBuffers.bufferReference;
        ArraySlice contents;
        if (!fileBuffer.isReadOnly() && fileBuffer.hasArray()) {
            contents = new ArraySlice(fileBuffer.array(), fileBuffer.arrayOffset(), fileBuffer.limit());
        } else {
            contents = null;
        }
        byte[] bytes;
        // The backing array itself is returned, with no copy, only when the buffer is writable,
        // array-backed and spans the whole array: offset 0, limit 10 and length 10 qualify, while
        // limit 8 does not.
        if (contents != null && contents.offset == 0 && contents.limit == contents.array.length) {
            bytes = fileBuffer.array();
        } else {
            ByteBuffer readonly = fileBuffer.asReadOnlyBuffer();
            // The copy holds every byte from index 0 up to the limit, whatever the caller's
            // position, so a limit of 8 gives an 8-byte array.
            bytes = new byte[readonly.limit()];
            ((Buffer) readonly).position(0);
            readonly.get(bytes);
        }
        return bytes;
    }
}
