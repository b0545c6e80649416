package com.quanorix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric starts a new Application for every test but keeps the JVM's static state, while a
 * phone starts the app in a fresh process. This clears the process-wide library state the
 * app's start depends on: WorkManager's instance, which MyApp.onCreate creates once per process
 * (a second WorkManager.initialize throws), and AppCompat's list of live activities and night mode
 * (a theme change recreates every activity in that list). Found by Robolectric through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> impl = Class.forName("androidx.work.impl.WorkManagerImpl");
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = impl.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            // AppCompat's process-wide list of live activities and its night mode: a fresh process
            // has no activities of an earlier run and follows the system.
            Class<?> delegate = Class.forName("androidx.appcompat.app.AppCompatDelegate");
            Field delegates = delegate.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            Field nightMode = delegate.getDeclaredField("sDefaultNightMode");
            nightMode.setAccessible(true);
            nightMode.setInt(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
