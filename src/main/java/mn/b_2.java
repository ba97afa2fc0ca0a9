package mn;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

import sn.z0_2;

/** Tells which process of the app the code runs in ({@code b} is the one instance). */
public final class b_2 {
    public static final b_2 b = new b_2();

    private b_2() {
    }

    /** The current process's details: its name as the system lists it, else the app's package name. */
    public z0_2 e(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (name == null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes =
                    manager != null ? manager.getRunningAppProcesses() : null;
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        return new z0_2(name != null ? name : context.getPackageName());
    }
}
