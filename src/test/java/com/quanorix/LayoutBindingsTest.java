/*
 * Walks every R.layout constant and keeps those whose id LayoutBinderMapper returns for the tag
 * "layout/<name>_0". Each kept layout is inflated through DataBindingUtil into a throwaway
 * FrameLayout parent. Problems are collected rather than thrown, so one run reports every failing
 * layout with its cause chain. The test ends by asserting that exactly 96 layouts were mapped and
 * that none failed.
 */
package com.quanorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of LayoutBinderMapper inflates through DataBindingUtil into the binding class the
 * mapper names for it, including the layouts no screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutBindingsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The application context carries no theme under Robolectric; the Material views need one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        // Reflection gives no fixed field order, so the order of the failure lines can vary
        // between runs.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = field.getInt(null);
            // The mapper's own table: the layouts whose root tag it knows.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                // Layouts the mapper has no entry for are neither counted nor inflated.
                continue;
            }
            mapped++;
            try {
                // With attachToParent false the parent only supplies layout params, and getRoot()
                // is the inflated root view itself.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                } else if (DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(name + ": " + binding.getClass().getSimpleName() + " is not the binding of its root");
                }
            } catch (RuntimeException | Error e) {
                // Records each throwable down the cause chain with its top stack frame, for
                // example a wrapping inflate error followed by the exception inside it.
                StringBuilder causes = new StringBuilder();
                for (Throwable t = e; t != null; t = t.getCause()) {
                    causes.append("\n    ").append(t).append(" at ").append(t.getStackTrace().length > 0 ? t.getStackTrace()[0] : "?");
                }
                failures.add(name + ":" + causes);
            }
        }
        // Fixing the count means adding or dropping a mapped layout fails here even when every
        // layout inflates.
        assertEquals(96, mapped);
        assertTrue(failures.size() + " of " + mapped + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
