package jn;

import com.google.firebase.components.ComponentContainer;

/** Creates a component from the component container ({@code d}). */
public interface e_2 {
    Object d(ComponentContainer container);
}
