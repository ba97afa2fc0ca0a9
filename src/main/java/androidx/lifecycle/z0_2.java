package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** Lifecycle helpers: flows as LiveData, the coroutine scopes of view models and owners. */
public final class z0_2 {

    private z0_2() {
    }

    /** The values of {@code flow} as LiveData, collected while the LiveData is observed. */
    public static <T> FlowLiveData<T> a(Flow<? extends T> flow) {
        return new FlowLiveData<>(flow);
    }

    /** The coroutine scope of {@code viewModel}, cancelled when it is cleared. */
    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The coroutine scope of {@code owner}'s lifecycle, cancelled when it is destroyed. */
    public static LifecycleCoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The SavedStateHandle that {@code extras} carry for a view model being created. */
    public static SavedStateHandle e(CreationExtras extras) {
        return SavedStateHandleSupport.createSavedStateHandle(extras);
    }

    /** LiveData that mirrors a flow (as {@code asLiveData} does), observed with {@code e}. */
    public static final class FlowLiveData<T> extends MediatorLiveData<T> {

        FlowLiveData(Flow<? extends T> flow) {
            addSource(FlowLiveDataConversions.asLiveData(flow), this::setValue);
        }

        /** Observes the values while {@code owner} is at least started. */
        public void e(LifecycleOwner owner, Observer<? super T> observer) {
            observe(owner, observer);
        }
    }
}
