/*
 * Launches the activity that the package manager resolves for MAIN plus LAUNCHER in the app's own
 * package, after TestSupport.setUpDevice has started StandInServer and made that activity the
 * running task. It then lets the main looper settle, writes target/screens/start.png and prints
 * the visible texts, and only then asserts that the launcher is LoginIDPActivity. The config fixes
 * a 360x640dp xhdpi screen, and native graphics give the picture real pixels.
 */
package com.quanorix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.quanorix.login.view.LoginIDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The app's start: launches the manifest's launcher activity with the stand-in server running,
 * saves a picture of the screen under target/screens and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void launcherOpensSignIn() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // With no launcher entry in the manifest this is null, and the next line throws
        // NullPointerException.
        ResolveInfo launcher = pm.resolveActivity(main, 0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // This must come before building the activity, so that its onCreate already sees the
        // server, the device id and the running task.
        TestSupport.setUpDevice(cls);
        // The explicit component makes the activity get the same action, category and class as a
        // launcher tap.
        Activity activity = Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName,
                launcher.activityInfo.name)).setup().get();
        // Sleeps and idles twenty times at 50 ms, about one second, so network answers land before
        // the picture is taken.
        TestSupport.settle();
        File png = TestSupport.screenshot(activity, "start");
        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        System.out.println("Screen " + cls.getSimpleName() + " (" + png + "):");
        for (String t : texts) {
            System.out.println("  " + t);
        }
        // The assertion comes last, so the screen's texts are printed even when it fails.
        assertTrue(cls == LoginIDPActivity.class);
    }
}
