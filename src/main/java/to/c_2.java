package to;

/** The image cropper's screen holder; {@code L} is the crop screen. */
public final class c_2 {
    public final Object L;

    public c_2(Object L) {
        this.L = L;
    }
}
