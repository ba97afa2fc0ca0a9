/*
 * Implements IAdsService on a binder-backed base class: loadAd gets a parcel from X1, writes the
 * request into it with ParcelHelper even when it is null, and hands the parcel with 1 to E3.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.ads.ParcelHelper;

public final class AdsServiceProxy extends rb_2 implements IAdsService {

    @Override
    public final void loadAd(zzm adRequest) throws RemoteException {
        Parcel parcel = X1();
        ParcelHelper.writeNullable(parcel, adRequest);
        E3(parcel, 1);
    }

    public AdsServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
