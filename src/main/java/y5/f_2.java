package y5;

/** Told how a load of the UTC time for the media source ({@code a}) ended. */
public final class f_2 {
    public final h_2 a;

    public f_2(h_2 a) {
        this.a = a;
    }
}
