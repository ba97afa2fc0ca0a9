package app.factories;

import app.collect.ClassMap;

/**
 * The set of view-model classes that a component can build, keyed by class name (kind 1: the map
 * holds membership only).
 */
public final class MapFactory {

    public final int kind;

    public final ClassMap map;

    public MapFactory(int kind, ClassMap map) {
        this.kind = kind;
        this.map = map;
    }

    /** Whether {@code modelClass} has an entry, looked up by its fully qualified name. */
    public boolean contains(Class<?> modelClass) {
        return map.containsKey(modelClass.getName());
    }
}
