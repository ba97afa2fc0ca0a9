package eq;

/** The result of a barcode scan: the scanned contents ({@code a}), null when cancelled. */
public final class o_2 {
    public final String a;

    public o_2(String a) {
        this.a = a;
    }
}
