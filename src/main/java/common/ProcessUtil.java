package common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Resolves the name of the process this code runs in.
 */
public final class ProcessUtil {
    // Cached by callers after the first lookup.
    public static volatile String processName;

    private ProcessUtil() {
    }

    /**
     * Not cached here; each call asks ActivityManager again.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list can be null; the package name is then returned.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // Matched by pid, the only reliable key for the current process.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // The main process carries the package name.
        return context.getPackageName();
    }
}
