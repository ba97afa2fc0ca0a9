package ox;

/** The crash reports' list of feature rollouts that the user is in; it starts empty. */
public final class u_2 {
}
