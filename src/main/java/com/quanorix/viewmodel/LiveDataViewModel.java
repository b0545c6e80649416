package com.quanorix.viewmodel;

import androidx.lifecycle.r;
import androidx.lifecycle.z;

/**
 * Declares no fields and adds no methods beyond its no-argument constructor.
 */
public class LiveDataViewModel extends z {

    public LiveDataViewModel()
    {
        new r<>();
    }
}
