/*
 * Abstract base for the fingerprint screen binding; of the views a subclass passes, it keeps only
 * one, exposed as fingerprintImage.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FingerprintBinding extends ViewDataBinding {
    public final ImageView fingerprintImage;

    protected FingerprintBinding(Object bindingComponent, View view, int localFieldCount, ImageView middleIcon, Guideline verMiddle, ImageView leftIcon,
                                 Button verticalLine, TextView bottomText, TextView topText) {
        super(bindingComponent, view, localFieldCount);
        // Taken from the leftIcon argument, not from middleIcon.
        this.fingerprintImage = leftIcon;
    }
}
