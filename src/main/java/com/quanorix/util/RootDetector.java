/*
 * Reports a device as rooted when /system/app/Superuser.apk exists or when the command "which su"
 * can be started. isDeviceRooted checks the file first and runs the command only if the file is
 * absent.
 */
package com.quanorix.util;

import android.content.Context;

import java.io.File;

public class RootDetector {

    private boolean hasSuperuserApk() {
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        } else {
            return false;
        }
    }

    // True when the command could be started.
    private static boolean canExecute(String command) {
        boolean returnValue = false;
        try {
            // destroy stops the process at once, so only whether exec threw counts, not the output
            // or exit code. For example, a missing /system/xbin/which makes exec throw, which
            // gives false.
            Runtime.getRuntime().exec(command).destroy();
            returnValue = true;
        } catch (Exception localException) {
            returnValue = false;
        }

        return returnValue;
    }

    private boolean hasSuBinary(){
        return canExecute("/system/xbin/which su");
    }

    /**
     * The result is boxed but never null.
     */
    public Boolean isDeviceRooted(Context context) {
        boolean rooted = hasSuperuserApk() || hasSuBinary();
        if (rooted) {
            return true;
        }else{
            return false;
        }

    }
}
