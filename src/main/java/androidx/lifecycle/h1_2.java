package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The default view-model factory that activities and fragments hand out through {@code j()}: a
 * {@link ViewModelProvider.Factory} under the name the Hilt bases use.
 */
public interface h1_2 extends ViewModelProvider.Factory {

    /** Creates the view model of {@code modelClass} from {@code extras}. */
    default <T extends ViewModel> T c(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return c(modelClass, extras);
    }

    /** {@code factory} itself when it is an h1_2, else an h1_2 that hands each request to it. */
    static h1_2 of(ViewModelProvider.Factory factory) {
        if (factory instanceof h1_2) {
            return (h1_2) factory;
        }
        return new h1_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T c(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
