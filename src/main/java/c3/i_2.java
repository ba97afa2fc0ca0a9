package c3;

/** The start state ({@code f}) of a UI toolkit's view host. */
public final class i_2 {
    public static final i_2 f = new i_2();

    private i_2() {
    }
}
