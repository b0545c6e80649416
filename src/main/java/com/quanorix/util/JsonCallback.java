/*
 * Receives a parsed JSON result, a result paired with a key, or a failure message.
 */
package com.quanorix.util;

import org.json.JSONObject;

public interface JsonCallback {

    void onSuccess(JSONObject o);

    void onSuccessWithKey(JSONObject o, String key);

    void onFailure(String s);
}
