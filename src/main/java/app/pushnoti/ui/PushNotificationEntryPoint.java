package app.pushnoti.ui;

/**
 * Entry point of an activity component: the activity's Hilt injector casts its component to it.
 */
public interface PushNotificationEntryPoint {
}
