package hq;

import com.onesignal.OneSignal;
import com.onesignal.user.IUserManager;

/** The push service's current user ({@link #c()}, OneSignal's user manager). */
public final class c_2 {
    private c_2() {
    }

    public static IUserManager c() {
        return OneSignal.getUser();
    }
}
