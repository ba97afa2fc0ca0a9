package app.holder;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.factories.MapFactory;
import app.media.upload.ApiClient;
import app.media.upload.MediaUploader;

import viewmodel.creation.ViewModelFactory;

/**
 * Two roles under one name, picked by kind. Kind 5: the services a parent's details are saved
 * with (first = the media uploader, second = the API client). Kind 23: the factory of an
 * activity's view-model factories (first = the keys of the view models the component builds,
 * second = the holder of the component's parents that ViewModelFactory kind 1 builds them from).
 */
public final class ParentServices {

    public final int kind;

    public final Object first;

    public final Object second;

    public ParentServices(int kind, Object first, Object second, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 5: the uploader for the parent's photo. */
    public MediaUploader getUploader() {
        return (MediaUploader) first;
    }

    /** Kind 5: the API client the details are saved through. */
    public ApiClient getApi() {
        return (ApiClient) second;
    }

    /** Kind 23: the view-model factory of an activity, falling back to {@code delegate}. */
    public ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return getHiltViewModelFactory(delegate);
    }

    /** Kind 23: the view-model factory of a fragment, falling back to {@code delegate}. */
    public ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return getHiltViewModelFactory(delegate);
    }

    /**
     * View models whose class is among the keys are built by the component (ViewModelFactory kind
     * 1 over the holder); any other class goes to {@code delegate}.
     */
    private ViewModelProvider.Factory getHiltViewModelFactory(final ViewModelProvider.Factory delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        final MapFactory keys = (MapFactory) first;
        final ViewModelProvider.Factory componentFactory = new ViewModelFactory(1, second);
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                if (keys.contains(modelClass)) {
                    return componentFactory.create(modelClass, extras);
                }
                return delegate.create(modelClass, extras);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (keys.contains(modelClass)) {
                    return componentFactory.create(modelClass);
                }
                return delegate.create(modelClass);
            }
        };
    }
}
