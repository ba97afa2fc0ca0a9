package androidx.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/*
 * The navigation controller's state (kept private in its NavControllerImpl since navigation 2.8)
 * under the names the tree's copy of the nav host's controller set-up (app.childcare.NavGraphProvider
 * index 12) uses, reached by reflection.
 */

private fun NavController.impl(): Any =
    NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this)!!

private fun NavController.implField(name: String) =
    impl().javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The owner whose lifecycle the controller follows. */
var NavController.lifecycleOwner: LifecycleOwner?
    get() = implField("lifecycleOwner").get(impl()) as LifecycleOwner?
    set(value) = implField("lifecycleOwner").set(impl(), value)

/** The observer the controller registers on its owner's lifecycle. */
val NavController.lifecycleObserver: LifecycleObserver
    get() = implField("lifecycleObserver").get(impl()) as LifecycleObserver

/** The view model keeping the back stack entries' view model stores. */
var NavController.viewModel: ViewModel?
    get() = implField("viewModel").get(impl()) as ViewModel?
    set(value) = implField("viewModel").set(impl(), value)

/** The back stack. */
val NavController.backQueue: ArrayDeque<NavBackStackEntry>
    @Suppress("UNCHECKED_CAST")
    get() = implField("backQueue").get(impl()) as ArrayDeque<NavBackStackEntry>

/** The navigators' saved state, restored when the graph is set. */
var NavController.navigatorStateToRestore: Bundle?
    get() = implField("navigatorStateToRestore").get(impl()) as Bundle?
    set(value) = implField("navigatorStateToRestore").set(impl(), value)

/** The saved back stack (each entry a Bundle), restored when the graph is set. */
var NavController.backStackToRestore: Array<Parcelable>?
    @Suppress("UNCHECKED_CAST")
    get() = implField("backStackToRestore").get(impl()) as Array<Parcelable>?
    set(value) = implField("backStackToRestore").set(impl(), value?.map { it as Bundle }?.toTypedArray())

/** The saved back stacks by name. */
val NavController.backStackStates: MutableMap<String, ArrayDeque<Any>>
    @Suppress("UNCHECKED_CAST")
    get() = implField("backStackStates").get(impl()) as MutableMap<String, ArrayDeque<Any>>

/** The saved back stacks' names by destination id. */
val NavController.backStackMap: MutableMap<Int, String>
    @Suppress("UNCHECKED_CAST")
    get() = implField("backStackMap").get(impl()) as MutableMap<Int, String>

/** Whether the start intent's deep link was handled. */
var NavController.deepLinkHandled: Boolean
    get() = deepLinkField.getBoolean(this)
    set(value) = deepLinkField.setBoolean(this, value)

private val deepLinkField by lazy {
    NavController::class.java.getDeclaredField("deepLinkHandled").apply { isAccessible = true }
}

/** One saved back stack entry, from its saved Bundle. */
fun navBackStackEntryState(saved: Parcelable): Any =
    navBackStackEntryStateClass.getConstructor(Bundle::class.java).newInstance(saved as Bundle)

private val navBackStackEntryStateClass by lazy { Class.forName("androidx.navigation.NavBackStackEntryState") }

/** The class of the controller's view model (a class the library keeps internal). */
@Suppress("UNCHECKED_CAST")
val navControllerViewModelClass: KClass<ViewModel>
    get() = (Class.forName("androidx.navigation.NavControllerViewModel") as Class<ViewModel>).kotlin

/** Makes the controller's view model. */
val navControllerViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        navControllerViewModelClass.java.getDeclaredConstructor().newInstance() as T
}
