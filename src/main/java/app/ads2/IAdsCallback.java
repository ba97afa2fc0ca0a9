/*
 * Callback contract with two calls: a readiness signal and delivery of a result object.
 */
package app.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface IAdsCallback extends IInterface {
    void notifyReady();
    void sendResult(zze result);
}
