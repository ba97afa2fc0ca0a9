package app.capture;

/** The transport's metrics uploader, with its event store ({@code i}). */
public final class l_2 {
    public final Object i;

    public l_2(Object i) {
        this.i = i;
    }
}
