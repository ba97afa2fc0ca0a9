package vu;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Something that holds a generated Hilt component and hands it out through {@code b()}: the Hilt
 * activity and fragment bases. It is a {@link GeneratedComponentManager}, so Hilt's entry points
 * find the component through it.
 */
public interface b_2 extends GeneratedComponentManager<Object> {

    /** The generated component. */
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
