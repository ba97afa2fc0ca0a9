/*
 * Produces a value on demand, with the constructor index choosing both how the stored provider is
 * cast and what is built from it. Several indices return the provider as a fragment, several call
 * it as a function and return the result as a ViewModelStoreOwner, and several call another
 * NavGraphProvider, so instances can be chained. Other indices build a NavInflater, a NavDeepLink
 * from a string, a ConfigWriter around an ApiWrapper or a polymorphic serial descriptor. Index 12
 * creates and sets up a NavController for a NavHostFragment, restoring saved navigation state and
 * setting the graph.
 */
package app.childcare

import android.os.Bundle

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.backQueue
import androidx.navigation.backStackMap
import androidx.navigation.backStackStates
import androidx.navigation.backStackToRestore
import androidx.navigation.deepLinkHandled
import androidx.navigation.lifecycleObserver
import androidx.navigation.lifecycleOwner
import androidx.navigation.navBackStackEntryState
import androidx.navigation.navControllerViewModelClass
import androidx.navigation.navControllerViewModelFactory
import androidx.navigation.navigatorStateToRestore
import androidx.navigation.viewModel
import androidx.navigation.NavDeepLink
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import androidx.navigation.fragment.graphId
import androidx.fragment.app.Fragment

import app.checklist.CheckListTypeFragment
import session2.ConfigWriter
import app.attendance2.FragmentLambda
import app.injury.InjuryDetailFragment
import app.ralbelia.CalvoTorFragment
import app.base.fragment.SunscreenFragment
import app.jaltenia.JalteNiaFragment
import app.api.ApiWrapper

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.contextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// Each index yields a different lazily produced value.
class NavGraphProvider(index: Int, provider: Any) : () -> Any {
    /**
     * Selects the branch in invoke; any value above 20 or below 0 falls through to the final
     * chained call.
     */
    val highIndex = index
    /**
     * Held untyped; its actual type must match the branch chosen by the index, or the cast in
     * invoke throws ClassCastException.
     */
    val provider = provider

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        if (this.highIndex == 0) {
            return (this.provider as () -> Any?).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 1) {
            return (this.provider as InjuryDetailFragment)
        } else if (this.highIndex == 2) {
            // Delegates to another instance and requires its result to be a ViewModelStoreOwner,
            // so a chain must end at an index that returns or produces one.
            return (this.provider as NavGraphProvider).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 3) {
            val navController = this.provider as NavController
            return NavInflater(navController.context, navController.navigatorProvider)
        } else if (this.highIndex == 4) {
            return NavDeepLink(this.provider as String)
        } else if (this.highIndex == 5) {
            return (this.provider as () -> Any?).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 6) {
            return (this.provider as CalvoTorFragment)
        } else if (this.highIndex == 7) {
            return (this.provider as NavGraphProvider).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 8) {
            return ConfigWriter((this.provider as ApiWrapper))
        } else if (this.highIndex == 9) {
            return (this.provider as SunscreenFragment)
        } else if (this.highIndex == 10) {
            return (this.provider as NavGraphProvider).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 11) {
            val serializer = this.provider as PolymorphicSerializer<*>
            // The builder comes from ax.h_2 with the serializer; the resulting descriptor is then
            // passed to contextDescriptor together with the serializer's base class.
            val descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, *arrayOf(), builder = ax.h_2(28, serializer))
            return contextDescriptor(descriptor, serializer.baseClass)
        } else if (this.highIndex == 12) {
            val fragment = (this.provider as NavHostFragment)
            val context = fragment.context
            // The context is null until the fragment is attached, so this branch must run after
            // attachment.
            if (context == null) {
                throw IllegalStateException("NavController cannot be created before the fragment is attached")
            }
            val navController = NavController(context)
            // The controller's lifecycle observer is moved from any previous owner to the
            // fragment, so it follows only one lifecycle at a time; if the fragment is already the
            // owner nothing changes.
            if (fragment != navController.lifecycleOwner) {
                val previousOwner = navController.lifecycleOwner
                val observer = navController.lifecycleObserver
                if (previousOwner != null) {
                    previousOwner.lifecycle.removeObserver(observer)
                }
                navController.lifecycleOwner = fragment
                fragment.lifecycle.addObserver(observer)
            }
            val viewModelStore = fragment.viewModelStore
            val currentViewModel = navController.viewModel
            val factory = navControllerViewModelFactory
            val extras = CreationExtras.Empty
            // The view model is looked up in the fragment's store under the default key prefix
            // plus the class's qualified name, so repeated calls against the same store get the
            // same instance.
            val viewModelProvider = ViewModelProviderImpl(viewModelStore, factory, extras)
            val viewModelClass = navControllerViewModelClass
            val className = viewModelClass.qualifiedName
            if (className == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            if (currentViewModel != viewModelProvider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className)) {
                // Replacing the controller's view model is allowed only while its back queue holds
                // no entries.
                if (!navController.backQueue.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                val newViewModelProvider = ViewModelProviderImpl(viewModelStore, factory, extras)
                val newViewModelClass = navControllerViewModelClass
                val newClassName = newViewModelClass.qualifiedName
                if (newClassName == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                navController.viewModel = newViewModelProvider.getViewModel(newViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + newClassName)
            }
            // Both the dialog navigator and the fragment navigator use the fragment's child
            // fragment manager, so destinations are hosted inside this fragment.
            val dialogNavigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
            val navigatorProvider = navController.navigatorProvider
            navigatorProvider.addNavigator(dialogNavigator)
            val navigatorContext = fragment.requireContext()
            val fragmentManager = fragment.childFragmentManager
            val fragmentId = fragment.id
            // An id of 0 or -1 (View.NO_ID) gives no usable container, so the library's default id
            // is used; for example, id 0 yields R.id.nav_host_fragment_container.
            val containerId = if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
            navigatorProvider.addNavigator(FragmentNavigator(navigatorContext, fragmentManager, containerId))
            // consumeRestoredStateForKey hands out the bundle only once and returns null when
            // nothing was saved, so restoration runs at most once per saved state.
            val savedInstanceState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (savedInstanceState != null) {
                // The class loader is set before reading parcelables so they can be unmarshalled
                // with the app's classes.
                savedInstanceState.classLoader = context.getClassLoader()
                navController.navigatorStateToRestore = savedInstanceState.getBundle("android-support-nav:controller:navigatorState")
                navController.backStackToRestore = savedInstanceState.getParcelableArray("android-support-nav:controller:backStack")
                val restoredBackStackMap = navController.backStackStates
                // Cleared first so only the restored back stacks remain.
                restoredBackStackMap.clear()
                val tempIntArray = savedInstanceState.getIntArray("android-support-nav:controller:backStackDestIds")
                val tempStringArrayList = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackIds")
                // Destination ids are paired with back stack ids by position; both arrays must be
                // present or no pairs are restored.
                if (tempIntArray != null && tempStringArrayList != null) {
                    var count = 0
                    for (destinationId in tempIntArray) {
                        navController.backStackMap.put(destinationId, tempStringArrayList.get(count))
                        count++
                    }
                }
                val tempBackStackNames = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (tempBackStackNames != null) {
                    for (backStackName in tempBackStackNames) {
                        // Each named back stack is stored under its own key built from the name,
                        // and is skipped if that key holds no array.
                        val backStack = savedInstanceState.getParcelableArray("android-support-nav:controller:backStackStates:" + backStackName)
                        if (backStack != null) {
                            val states = ArrayDeque<Any>(backStack.size)
                            for (parcelable in backStack) {
                                states.addLast(navBackStackEntryState(parcelable))
                            }
                            restoredBackStackMap.put(backStackName, states)
                        }
                    }
                }
                navController.deepLinkHandled = savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // Registering these providers saves the controller state and graph id under the same
            // keys read above, so the next creation can restore them.
            fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", androidx.lifecycle.NavHostStateProvider(4, navController))
            val savedInstanceState2 = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (savedInstanceState2 != null) {
                fragment.graphId = savedInstanceState2.getInt("android-support-nav:fragment:graphId")
            }
            fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", androidx.lifecycle.NavHostStateProvider(5, fragment))
            val id = fragment.graphId
            // A restored graph id takes precedence over fragment arguments; if both give 0, no
            // graph is set and the controller is returned without one.
            if (id != 0) {
                navController.setGraph(navController.navInflater.inflate(id), null as Bundle?)
            } else {
                val args = fragment.arguments
                val argsGraphId = if (args != null) { args.getInt("android-support-nav:fragment:graphId") } else { 0 }
                val startDestinationArgs = if (args != null) { args.getBundle("android-support-nav:fragment:startDestinationArgs") } else { null }
                if (argsGraphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(argsGraphId), startDestinationArgs)
                }
            }
            return navController
        } else if (this.highIndex == 13) {
            return (this.provider as Fragment)
        } else if (this.highIndex == 14) {
            return (this.provider as NavGraphProvider).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 15) {
            return (this.provider as CheckListTypeFragment)
        } else if (this.highIndex == 16) {
            return (this.provider as NavGraphProvider).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 17) {
            return (this.provider as FragmentLambda).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 18) {
            return (this.provider as FragmentLambda).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 19) {
            return (this.provider as FragmentLambda).invoke() as ViewModelStoreOwner
        } else if (this.highIndex == 20) {
            return (this.provider as JalteNiaFragment)
        }
        // Any other index delegates to the stored NavGraphProvider.
        return (this.provider as NavGraphProvider).invoke() as ViewModelStoreOwner
    }
}
