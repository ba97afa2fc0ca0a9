package app.hiltsupport;

/**
 * Entry point on a fragment's component through which the fragment's view-model factory is reached.
 */
public interface HiltFragmentSupplier {
}
