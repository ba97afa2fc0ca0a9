package sn;

/** The details of one process of the app: its name ({@code a}). */
public final class z0_2 {
    public final String a;

    public z0_2(String a) {
        this.a = a;
    }
}
