/*
 * Provides typed access to a pull-to-refresh contact screen. The constructor receives every view
 * of the layout and keeps the refresh container plus eight value text views. Two abstract setters
 * let a subclass receive the ContactInfo and an AccountSummary to display. The label views, icons,
 * row layouts and divider views are passed in but not stored.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.model.AccountSummary;
import com.quanorix.overview.model.ContactInfo;

public abstract class ContactDetailsBinding extends ViewDataBinding {
  /**
   * Starts as null because the constructor does not set it; setContact is the declared entry point
   * for supplying it.
   */
  protected ContactInfo contact;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView addressText;

  public final TextView taxText;

  public final TextView cityText;

  public final TextView zipText;

  public final TextView countryText;

  protected ContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView10, ImageView imageView22, ImageView imageView26, LinearLayout layout11,
      LinearLayout textView108, LinearLayout layout1, LinearLayout layout12, LinearLayout textView119,
      LinearLayout layout5, LinearLayout textView111, LinearLayout layout4,
      LinearLayout textView101, LinearLayout layout8, SwipeRefreshLayout refreshLayout,
      TextView nameText, TextView textView3, TextView phoneText, TextView emailText,
      TextView textView7, TextView addressText, TextView textView9, TextView view18, TextView taxText,
      TextView textView13, TextView cityText, TextView zipText, TextView textView17,
      TextView countryText, TextView textView21, View view41, View view34, View view47,
      View view23, View view35, View view48, View view24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.taxText = taxText;
    this.cityText = cityText;
    this.zipText = zipText;
    this.countryText = countryText;
  }

  /**
   * Unlike setContact, this setter has no matching AccountSummary field here, so where the value
   * is kept is left to the subclass.
   */
  public abstract void setDetails(AccountSummary details);

  /**
   * Abstract, so the subclass decides how a new contact reaches the text fields.
   */
  public abstract void setContact(ContactInfo contact);
}
