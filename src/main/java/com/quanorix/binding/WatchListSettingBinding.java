/*
 * Abstract holder for a watch-list setting row. It exposes the label text and holds a
 * WatchListSettingModel that a subclass binds through setModel.
 */
package com.quanorix.binding;

import android.view.View;

public abstract class WatchListSettingBinding extends androidx.databinding.ViewDataBinding {
    protected com.quanorix.watchlist.model.WatchListSettingModel mModel;
    public final android.widget.TextView labelText;
    
    /**
     * The guideline, the icon and view17 are accepted only for argument position, and only the
     * label is kept.
     */
    protected WatchListSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline6
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText
        , android.view.View view17
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
    public abstract void setModel(com.quanorix.watchlist.model.WatchListSettingModel Model);
}
