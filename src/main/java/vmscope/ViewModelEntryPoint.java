package vmscope;

/**
 * Entry point on a view-model component: ViewModelFactory reaches the component's view-model
 * providers through it.
 */
public interface ViewModelEntryPoint {
}
