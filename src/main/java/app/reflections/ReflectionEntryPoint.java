package app.reflections;

/**
 * Entry point of an activity component: the activity's Hilt injector casts its component to it.
 */
public interface ReflectionEntryPoint {
}
