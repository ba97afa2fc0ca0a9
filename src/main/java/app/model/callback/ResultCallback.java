/*
 * Two-outcome callback: a TimelineHelper on success, a String on failure.
 */
package app.model.callback;

import app.home.TimelineHelper;

public abstract class ResultCallback {
    public abstract void onSuccess(TimelineHelper data);
    public abstract void onFailure(String data);
}
