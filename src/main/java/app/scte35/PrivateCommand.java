/*
 * Holds a private_command's identifier, payload and pts_adjustment and flattens them into a
 * Parcel.
 */
package app.scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

/**
 * A private_command: its 32-bit identifier, the private bytes after it, and the section's
 * pts_adjustment.
 */
public final class PrivateCommand extends SpliceCommand {
    public final long identifier;
    public final byte[] commandBytes;
    public final long ptsAdjustment;

    public PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.identifier = identifier;
        this.commandBytes = commandBytes;
        this.ptsAdjustment = ptsAdjustment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the wire format: the identifier long, then the byte array, then the
        // adjustment long; a reader must take them back in this order.
        dest.writeLong(identifier);
        dest.writeByteArray(commandBytes);
        dest.writeLong(ptsAdjustment);
    }
}
