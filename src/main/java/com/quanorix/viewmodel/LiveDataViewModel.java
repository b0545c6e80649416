/*
 * Plain ViewModel subclass whose only constructor creates a MutableLiveData instance.
 */
package com.quanorix.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LiveDataViewModel extends ViewModel {

    public LiveDataViewModel()
    {
        new MutableLiveData<>();
    }
}
