package scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {

    /**
     * Built once when the class loads, so every user shares one scheduler that posts to the main
     * looper.
     */
    public static final HandlerScheduler mainThread =
            new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
