package signals;

import android.os.Bundle;

/** An ad signals request: its query info, request JSON and extras. */
public final class SignalsRequest {
    public final String queryInfo;
    public final String requestJson;
    public final Bundle extras;

    public SignalsRequest(String queryInfo, String requestJson, Bundle extras) {
        this.queryInfo = queryInfo;
        this.requestJson = requestJson;
        this.extras = extras;
    }
}
