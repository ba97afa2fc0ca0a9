package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;

/** The remote ad loader: takes one ad request. */
public interface IAdsService extends IInterface {
    void loadAd(zzm adRequest) throws RemoteException;
}
