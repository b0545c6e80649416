/*
 * Abstract holder for the account container's views, which a subclass fills from its layout
 * mapping. The constructor takes six views in a fixed order and keeps four of them as public
 * fields. It does not store the toolbar title TextView or view13.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AccountContainerBindingBase extends ViewDataBinding {
  public final FrameLayout filterFrame;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  protected AccountContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterFrame, TabLayout tabLayout, Toolbar toolbar, TextView toolbarTitle,
      View view13, ViewPager viewPager) {
    // The local field count goes to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterFrame = filterFrame;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
