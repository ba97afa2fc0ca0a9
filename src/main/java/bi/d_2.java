package bi;

/** A task to run {@code b} milliseconds after it is asked for ({@code a} the task). */
public final class d_2 {
    public final Object a;
    public final int b;

    private d_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    public static d_2 a(int delayMillis, Object task) {
        return new d_2(task, delayMillis);
    }
}
