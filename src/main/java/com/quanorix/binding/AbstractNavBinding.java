/*
 * Passes a binding component, root view and local field count up to ViewDataBinding. The six view
 * parameters are accepted but not stored, so this class exposes no view references and a subclass
 * must keep any it needs.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AbstractNavBinding extends ViewDataBinding {

    protected AbstractNavBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, BottomNavigationView bottomNavigation, FrameLayout containerLayout,
                                 ImageView netIconView, TextView networkTextView, ConstraintLayout networkStatusView,
                                 Toolbar appToolbar) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
