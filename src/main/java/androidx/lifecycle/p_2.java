package androidx.lifecycle;

/**
 * An owner that offers a default view-model factory under the name {@code j()} (the activity and
 * fragment bases).
 */
public interface p_2 extends HasDefaultViewModelProviderFactory {

    /** The owner's default view-model factory. */
    h1_2 j();
}
