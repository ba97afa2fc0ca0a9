/*
 * Verifies that SuppliedViewModelLazy creates its view model only on the first getValue, through
 * the supplied store, factory and creation extras, returns that same instance on later reads, and
 * that a second lazy over the same store gets the stored model without another factory call.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class ViewModelLazyTest {
    public static class Model extends ViewModel {
    }

    @Test
    public void createsTheModelOnceThroughTheStore() {
        ViewModelStore store = new ViewModelStore();
        // Counts factory calls across both lazies; the last assertion expects one.
        AtomicInteger made = new AtomicInteger();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                made.incrementAndGet();
                // cast keeps the generic return type and throws ClassCastException if a class
                // other than Model is requested.
                return modelClass.cast(new Model());
            }
        };
        SuppliedViewModelLazy<Model> lazy = new SuppliedViewModelLazy<>(JvmClassMappingKt.getKotlinClass(Model.class),
                () -> store, () -> factory, () -> CreationExtras.Empty.INSTANCE);
        // Before any read nothing has been created.
        assertFalse(lazy.isInitialized());
        Model model = lazy.getValue();
        assertTrue(lazy.isInitialized());
        assertSame(model, lazy.getValue());
        // Another lazy over the same store finds the stored model.
        assertSame(model, new SuppliedViewModelLazy<>(JvmClassMappingKt.getKotlinClass(Model.class),
                () -> store, () -> factory, () -> CreationExtras.Empty.INSTANCE).getValue());
        // One creation in total: the second lazy found the model already held in the store, so the
        // factory ran only for the first.
        assertEquals(1, made.get());
    }
}
