/*
 * Value object pairing bytes uploaded with total bytes. It derives an integer percentage and
 * defines equality on both fields.
 */
package app.model;

public final class UploadProgressModel {
    public final long uploaded;
    public final long totalByte;

    public UploadProgressModel(long uploaded, long totalByte) {
        this.uploaded = uploaded;
        this.totalByte = totalByte;
    }

    public final int getPercent() {
        long total = this.totalByte;
        // Multiplying before dividing keeps the integer result exact to the floor: 512 of 2048
        // gives 51200 / 2048 = 25. A total of zero or below gives 0, and the result is not capped
        // at 100.
        return total > 0 ? (int) ((this.uploaded * 100) / total) : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadProgressModel)) return false;
        UploadProgressModel that = (UploadProgressModel) other;
        if (this.uploaded != that.uploaded) return false;
        return this.totalByte == that.totalByte;
    }

    @Override
    public final int hashCode() {
        // Combines both fields' hashes with factor 31, so models equal under equals always hash
        // alike.
        int result = Long.hashCode(this.uploaded);
        return result * 31 + Long.hashCode(this.totalByte);
    }

    @Override
    public final String toString() {
        return "UploadProgressModel(uploaded=" + this.uploaded + ", totalByte=" + this.totalByte + ")";
    }
}
