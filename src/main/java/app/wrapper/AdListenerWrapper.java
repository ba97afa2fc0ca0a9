package app.wrapper;

/** Passes app events on to the wrapped listener, if there is one. */
public final class AdListenerWrapper implements OnAppEventListener {
    public final OnAppEventListener listener;

    public AdListenerWrapper(OnAppEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAppEvent(String name, String data) {
        if (listener != null) {
            listener.onAppEvent(name, data);
        }
    }
}
