package com.quanorix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.mobile.R;
import com.quanorix.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Shared test helpers: the stand-in server, the device's running task, screen texts and pictures. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in server and gives the device a running task, a device id and a key store,
     * as a phone has.
     */
    public static void setUpDevice(Class<? extends Activity> top) {
        StandInServer.start();
        AndroidKeyStoreStandIn.install();
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d84e07b6");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper until network answers have arrived. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws an activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper, where the server's answers arrive, until done holds (at most 10 s). */
    public static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Signs in as user (password Passw0rd!, biometric enrolment skipped) on the sign-in screen and
     * opens the main screen it starts.
     */
    public static com.quanorix.home.MainActivityTab openMainScreen(String user) {
        com.quanorix.util.PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "skip_biometric", true);
        setUpDevice(com.quanorix.login.view.LoginIDPActivity.class);
        Activity login = org.robolectric.Robolectric.buildActivity(com.quanorix.login.view.LoginIDPActivity.class).setup().get();
        settle();
        com.quanorix.binding.AbstractFormBinding form = binding(login, android.R.id.content);
        form.secondLayout.getEditText().setText(user);
        form.actionButton.performClick();
        until(() -> form.amountLayout.getVisibility() == View.VISIBLE);
        form.amountLayout.getEditText().setText("Passw0rd!");
        form.actionButton.performClick();
        // Only the main screen's start is taken; another start seen meanwhile is passed over (a
        // late answer to an earlier test's request can start one through the application).
        android.content.Intent[] next = new android.content.Intent[1];
        until(() -> {
            android.content.Intent started = shadowOf(login).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(com.quanorix.home.MainActivityTab.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        com.quanorix.home.MainActivityTab main = org.robolectric.Robolectric
                .buildActivity(com.quanorix.home.MainActivityTab.class, next[0]).setup().get();
        settle();
        return main;
    }

    /**
     * Signs in as user and opens one account's screen on its first tab, with the extras the
     * portfolio summary gives it when the account's row is tapped.
     */
    public static com.quanorix.container.AccountContainerActivity openAccount(String user, String account, String name) {
        com.quanorix.home.MainActivityTab main = openMainScreen(user);
        com.quanorix.model.AccountSummary summary = new com.quanorix.model.AccountSummary();
        summary.setAccountNumber(account);
        summary.setName(name);
        android.content.Intent intent = new android.content.Intent(main, com.quanorix.container.AccountContainerActivity.class)
                .putExtra("login_name", main.getIntent().getStringExtra("login_name"))
                .putExtra("user_name", main.getIntent().getStringExtra("user_name"))
                .putExtra("tab_position", 0)
                .putExtra("account", account)
                .putExtra("summary", summary)
                .putExtra("account_name", name);
        setUpDevice(com.quanorix.container.AccountContainerActivity.class);
        com.quanorix.container.AccountContainerActivity screen = org.robolectric.Robolectric
                .buildActivity(com.quanorix.container.AccountContainerActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    /** Pulls a list down, as a finger does: the layout's refresh listener runs. */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out 720 px wide and 8000 px tall and gives its rows, top to bottom. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The bindings of a list's rows, top to bottom. */
    public static <T extends ViewDataBinding> List<T> bindings(RecyclerView list) {
        List<T> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(DataBindingUtil.getBinding(row));
        }
        return out;
    }

    /** The binding of the view a frame of the screen holds (android.R.id.content: the screen's layout). */
    public static <T extends ViewDataBinding> T binding(Activity screen, int frame) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(frame)).getChildAt(0));
    }

    /** The screen's fragment of a type. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Turns the screen's pager to a page and gives the binding of the tab fragment shown there. */
    public static <T extends ViewDataBinding> T tab(FragmentActivity screen, int page, Class<? extends Fragment> type) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page);
        return DataBindingUtil.getBinding(fragment(screen, type).getView());
    }

    /** Lets the screen lay out and take up its selections, then waits for the list's load to end. */
    public static void loaded(SwipeRefreshLayout swipe) {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        until(() -> !swipe.isRefreshing());
    }

    /** Taps a tab's filter icon and gives the binding of the panel it opens. */
    public static <T extends ViewDataBinding> T openFilter(Activity screen, View icon) {
        icon.performClick();
        settle();
        return binding(screen, R.id.filter_frame);
    }

    /** Taps a date field and picks the day in the date dialog it opens. */
    public static void pick(View field, LocalDate day) {
        field.performClick();
        settle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the screen that a tap on from started, which must be of the type given. */
    public static <A extends Activity> A started(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        A opened = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return opened;
    }
}
