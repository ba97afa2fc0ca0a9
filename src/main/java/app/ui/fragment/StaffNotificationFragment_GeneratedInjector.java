package app.ui.fragment;

/**
 * Entry point of a fragment component: the fragment's Hilt base casts its component to it.
 */
public interface StaffNotificationFragment_GeneratedInjector {
}
