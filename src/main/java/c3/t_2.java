package c3;

/** Two distinct start states of a UI toolkit's view host ({@code M}, {@code X}). */
public final class t_2 {
    public static final t_2 M = new t_2();
    public static final t_2 X = new t_2();

    private t_2() {
    }
}
