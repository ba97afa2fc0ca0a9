/*
 * Stand-in for com.google.firebase.storage.StorageRegistrar (Firebase Storage, not served by the
 * registry): registers the storage service with Firebase's components. a(registrar, container) is the
 * minified factory that makes it for the container's app.
 */
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class StorageRegistrar implements ComponentRegistrar {

    /** The storage of the container's app (or of the default app when the container has none). */
    public static Object a(StorageRegistrar registrar, Object container) {
        if (container instanceof ComponentContainer) {
            return FirebaseStorage.getInstance(((ComponentContainer) container).get(FirebaseApp.class));
        }
        return FirebaseStorage.getInstance();
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.<Component<?>>singletonList(
                Component.builder(FirebaseStorage.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(container -> (FirebaseStorage) a(this, container))
                        .build());
    }
}
