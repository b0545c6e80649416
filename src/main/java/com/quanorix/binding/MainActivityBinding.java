/*
 * Declares the main screen's binding base, which exposes only the image view, the tab layout and
 * the CustomViewPager as public final fields.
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
import com.google.android.material.tabs.TabLayout;
import com.quanorix.home.CustomViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TabLayout tabLayout;

  public final CustomViewPager viewPager;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FrameLayout frameLayout, Toolbar homeToolbar,
      ImageView imageView, TextView logoutTv, ConstraintLayout pLy, TabLayout tabLayout,
      CustomViewPager viewPager) {
    // The bottom navigation view, frame layout, toolbar, logout text and pLy layout are accepted
    // but not stored, so no code can reach them through this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
