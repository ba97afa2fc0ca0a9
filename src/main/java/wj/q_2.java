package wj;

import android.content.Context;

import com.google.android.gms.internal.ads.go_2;

import fj.e_2;
import yj.a_2;

/** Loads an ad for {@code request} on a background thread, as the direct load does, telling {@code callback}. */
public final class q_2 implements Runnable {
    public final Context context;
    public final e_2 request;
    public final a_2 callback;
    public final int kind;

    public q_2(Context context, e_2 request, a_2 callback, int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        new go_2(0, context, request.a).k(callback);
    }
}
