package app.ads2;

import java.util.List;

/** Told when the ads service has started, with its adapters' statuses. */
public interface ServiceListener {
    void onInitialized(List statuses);
}
