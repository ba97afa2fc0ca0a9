package app.wrapper;

/** Receives an app event an ad sends: its name and data. */
public interface OnAppEventListener {
    void onAppEvent(String name, String data);
}
