/*
 * Checks ViewModelFactory in two ways. Built from Initializer pairs of a class and a creation
 * lambda, it builds the requested model from the creation extras and throws for a class with no
 * initializer. Through an app screen's own provider, a model is built once and comes with its
 * repository set.
 */
package viewmodel.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.forgotpassword.ForgotViewModel;
import testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {
    public static class Named extends ViewModel {
        final String name;

        Named(String name) {
            this.name = name;
        }
    }

    public static class Other extends ViewModel {
    }

    /**
     * The anonymous key instance is what carries the name from the extras into the first
     * initializer's lambda.
     */
    private static final CreationExtras.Key<String> NAME = new CreationExtras.Key<String>() { };

    @Test
    public void initializersBuildTheRequestedModelFromTheExtras() {
        // Both initializers are for Named, and the test expects the first to be used: the name
        // comes from the extras as "first", not "second".
        ViewModelFactory factory = new ViewModelFactory(
                new Initializer(JvmClassMappingKt.getKotlinClass(Named.class), extras -> new Named(extras.get(NAME))),
                new Initializer(JvmClassMappingKt.getKotlinClass(Named.class), extras -> new Named("second")));
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(NAME, "first");
        ViewModelProvider provider = ViewModelProvider.Companion.create(new ViewModelStore(), factory, extras);
        assertEquals("first", provider.get(Named.class).name);
        IllegalArgumentException none = assertThrows(IllegalArgumentException.class, () -> provider.get(Other.class));
        // The expected message names the nested class with '.' where Java's binary name has '$'.
        assertEquals("No initializer set for given class " + Other.class.getName().replace('$', '.'), none.getMessage());
    }

    @Test
    public void appScreensGetTheirInjectedModelsOncePerScreen() {
        // The activity's default factory hands keyed models to ViewModelFactory kind 1.
        AuthActivity auth = AppRun.launch(AuthActivity.class);
        ViewModelProvider provider = new ViewModelProvider(auth);
        ForgotViewModel model = provider.get(ForgotViewModel.class);
        // A second get on the same provider returns the cached instance instead of building a new
        // one.
        assertSame(model, provider.get(ForgotViewModel.class));
        assertNotNull(model.repository);
    }
}
