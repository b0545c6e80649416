/*
 * Lets a fragment report to its host: a list of string results with a checkbox-group key, plus
 * notices when it is shown or hidden. Nested single-method interfaces carry other result shapes
 * and error messages for callers that need only one of them.
 */
package com.quanorix.util;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface FragmentCallbacks {
    public void onFragmentResult(Fragment fragment, ArrayList<String> result, String checkBoxGroupKey);

    public interface StringCallback {
        public void onResult(String result);
    }
    public interface TwoStringCallback {
        public void onResult(String result1, String result2);
    }

    public interface StringIntStringCallback {
        public void onResult(String result1, int result2, String result3);
    }
    public interface StringListIntCallback {
        public void onResult(String result1, ArrayList<String> result2, int result3);
    }
    public interface ErrorCallback {
        public void onError(String errorMsg);
    }


    public void onFragmentShown(Fragment fragment);

    public void onFragmentHidden(Fragment fragment);
}
