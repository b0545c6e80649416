/*
 * Abstract data-binding base for a notification layout that keeps the title, message, time and
 * dismiss TextViews and declares setModel for binding a NotificationItem.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.notifications.NotificationItem;

public abstract class NotificationBinding extends ViewDataBinding {

    /**
     * This class never writes this slot, so it holds null unless a subclass sets it.
     */
    protected NotificationItem mModel;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView timeText;
    public final TextView dismissText;


    /**
     * The ImageView and the trailing View are accepted only to keep the positional argument order
     * and are not stored.
     */
    protected NotificationBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  ImageView imageView,
                                  TextView titleText,
                                  TextView messageText,
                                  TextView timeText,
                                  TextView dismissText,
                                  View view) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.dismissText = dismissText;
    }

    public abstract void setModel(NotificationItem model);
}
