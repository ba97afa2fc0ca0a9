package androidx.lifecycle

/** The view model base class under the names the view models and factories use. */
typealias a_2 = ViewModel
typealias f1_2 = ViewModel

/** An owner of a view-model store, as the owner producers hand it out. */
typealias l1_2 = ViewModelStoreOwner

/** The lifecycle events that the process lifecycle dispatches. */
typealias t_2 = Lifecycle.Event
