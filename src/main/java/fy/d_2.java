package fy;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus ({@link #b()}, EventBus's default bus); {@code e} posts an event. */
public final class d_2 {
    private static final d_2 DEFAULT = new d_2(EventBus.getDefault());

    private final EventBus bus;

    private d_2(EventBus bus) {
        this.bus = bus;
    }

    public static d_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        bus.post(event);
    }
}
