package retained;

import androidx.lifecycle.ViewModel;

import app.di.ScopedComponent;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import messageboard.ActivityComponent;

/**
 * View model kept in an activity's view-model store: it carries the activity's retained
 * component and saved-state holder across configuration changes, and ends the retained scope when
 * the activity finishes for good.
 */
public final class RetainedComponentHolder extends ViewModel {

    public final ScopedComponent component;

    public final ActivityComponent holder;

    public RetainedComponentHolder(ScopedComponent component, ActivityComponent holder) {
        this.component = component;
        this.holder = holder;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Listeners on the retained lifecycle hear that the scope ends; the holder drops the
        // extras of the activity that is gone.
        ((RetainedLifecycleImpl) component.factory.get()).dispatchOnCleared();
        holder.extras = null;
    }
}
