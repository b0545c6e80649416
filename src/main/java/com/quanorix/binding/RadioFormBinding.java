/*
 * Abstract base binding for a form layout with rows, a radio group and an input field. Its
 * constructor receives sixty views and keeps fewer than half as public fields, including three of
 * the seven row ConstraintLayouts, which are exposed under names of their own. The bindable
 * AccountSummary slot has no setter here, so writing it is left to subclasses or package code.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanorix.model.AccountSummary;

public abstract class RadioFormBinding extends ViewDataBinding {

    /**
     * Holds the ImageView parameter of the same name; the TextView actionCaptionText is the one
     * dropped.
     */
    @NonNull
    public final ImageView actionCaptionImage;
    @NonNull
    public final AppCompatEditText actionInputField;
    @NonNull
    public final TextView actionInputLabel;
    @NonNull
    public final TextView actionInputUnit;
    @NonNull
    public final TextView actionInputValue;
    @NonNull
    public final ImageView actionTrailingIcon;
    @NonNull
    public final TextView actionUnitLabel;
    @NonNull
    public final TextView actionValueText;
    /**
     * Only the first of the three delimiter labels is kept.
     */
    @NonNull
    public final TextView delimiterLabel1;
    /**
     * Of the primary-to-fifth label and value texts, only secondValueText through fifthValueText
     * and fourthLabelText are kept; primaryLabelText, primaryValueText, secondLabelText and
     * thirdLabelText are dropped.
     */
    @NonNull
    public final TextView fifthValueText;
    @NonNull
    public final TextView fourthLabelText;
    @NonNull
    public final TextView fourthValueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final ImageView leadingImage;
    /**
     * Both radio buttons are kept alongside their RadioGroup, so callers can reach either one
     * directly or through the group.
     */
    @NonNull
    public final AppCompatRadioButton radioButton1;
    @NonNull
    public final AppCompatRadioButton radioButton2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView secondValueText;
    @NonNull
    public final TextView thirdValueText;
    /**
     * Holds customFormRow5, not a view of the same name; the next two fields hold customFormRow6
     * and customFormRow7, while rows 1 to 4 are dropped.
     */
    @NonNull
    public final ConstraintLayout orderTypeButton;
    @NonNull
    public final ConstraintLayout timeInForceButton;
    @NonNull
    public final ConstraintLayout accountTypeButton;
    /**
     * No setter or reader of this field exists in this class.
     */
    @Bindable
    protected AccountSummary mFormModel;

    /**
     * Each argument lands by position, so a subclass passing views in another order would store
     * the wrong view under a field. Same-typed neighbours, such as the seven row layouts or the
     * many TextViews, would still compile.
     */
    protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionCaptionText
        , TextView actionInputLabel
        , TextView actionInputUnit
        , TextView actionInputValue
        , RadioGroup radioGroup
        , TextView actionRowText
        , TextView actionValueCaption
        , TextView actionValueText
        , ConstraintLayout containerLayout
        , ConstraintLayout customFormRow1
        , ConstraintLayout customFormRow2
        , ConstraintLayout customFormRow3
        , ConstraintLayout customFormRow4
        , ConstraintLayout customFormRow5
        , ConstraintLayout customFormRow6
        , ConstraintLayout customFormRow7
        , TextView delimiterLabel1
        , Guideline leftGuideline1
        , Guideline leftGuideline2
        , Guideline leftGuideline3
        , Guideline leftGuideline4
        , Guideline leftGuideline5
        , Guideline leftGuideline6
        , Guideline leftGuideline7
        , ImageView icon1View
        , ImageView icon2View
        , ImageView icon3View
        , ImageView icon4View
        , ImageView leadingImage
        , ImageView actionTrailingIcon
        , RelativeLayout actionRow
        , TextView delimiterLabel2
        , TextView delimiterLabel3
        , TextView captionText
        , TextView helperText
        , TextView hintText
        , AppCompatEditText actionInputField
        , TextView actionUnitLabel
        , TextView subtitleText
        , AppCompatRadioButton radioButton1
        , AppCompatRadioButton radioButton2
        , ImageView actionCaptionImage
        , LinearLayout layoutActions
        , TextView primaryLabelText
        , TextView primaryValueText
        , TextView secondLabelText
        , TextView secondValueText
        , TextView thirdLabelText
        , TextView thirdValueText
        , TextView fourthLabelText
        , TextView fourthValueText
        , TextView fifthValueText
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , View divider5
        , View divider6
        , View divider7
        , View divider8
        ) {
        // Only the twenty-three views assigned below are kept; all other parameters exist only for
        // this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionInputLabel = actionInputLabel;
        this.actionInputUnit = actionInputUnit;
        this.actionInputValue = actionInputValue;
        this.radioGroup = radioGroup;
        this.actionValueText = actionValueText;
        this.delimiterLabel1 = delimiterLabel1;
        this.leadingImage = leadingImage;
        this.actionTrailingIcon = actionTrailingIcon;
        this.hintText = hintText;
        this.actionInputField = actionInputField;
        this.actionUnitLabel = actionUnitLabel;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.actionCaptionImage = actionCaptionImage;
        this.layoutActions = layoutActions;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthLabelText = fourthLabelText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        // Rows 5, 6 and 7 are stored in order under the three button names; changing which row
        // parameter feeds which field changes what callers receive as that button.
        this.orderTypeButton = customFormRow5;
        this.timeInForceButton = customFormRow6;
        this.accountTypeButton = customFormRow7;
    }


}
