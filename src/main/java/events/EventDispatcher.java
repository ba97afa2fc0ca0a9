package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (greenrobot EventBus), where BaseActivity receives its events.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
