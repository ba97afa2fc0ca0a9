package tasks;

/**
 * Base of the text style kinds (each made from an int), and the join of scope names that the
 * sign-in request sends.
 */
public abstract class TaskAwait {
    public final int value;

    protected TaskAwait(int value) {
        this.value = value;
    }

    /** Joins the parts with single spaces, e.g. [openid, profile] gives "openid profile"; none gives null. */
    public static String join(Iterable<String> parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(part);
        }
        return out.length() == 0 ? null : out.toString();
    }
}
