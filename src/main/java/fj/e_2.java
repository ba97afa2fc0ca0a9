package fj;

/** An ad request as the app builds it; {@code a} is the request the ad service receives. */
public final class e_2 {
    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }
}
