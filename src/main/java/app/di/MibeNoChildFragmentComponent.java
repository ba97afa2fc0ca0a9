package app.di;

/**
 * Entry point of the app component through which the application is injected.
 */
public interface MibeNoChildFragmentComponent {
}
