package globals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/** The ads SDK's shared helpers: version lookups and error reporting. */
public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final Utils utils = new Utils();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Version lookups. */
    public static final class Utils {
        /** The app's version name, or the SDK's version when the app's cannot be read. */
        public String resolveVersion(Context context, String sdkVersion) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName != null ? info.versionName : sdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                return sdkVersion;
            }
        }
    }

    /** Reports errors of the SDK (here: to the log). */
    public static final class ErrorReporter {
        public void reportError(String where, Throwable error) {
            Log.e("Ads", where, error);
        }

        public void reportErrorDirect(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}
