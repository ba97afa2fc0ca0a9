package mj;

/** The image cropper's source chooser: its screen holder ({@code L}) and the camera image's Uri ({@code Y}). */
public final class o_2 {
    public final Object L;
    public Object Y;

    public o_2(Object L) {
        this.L = L;
    }
}
