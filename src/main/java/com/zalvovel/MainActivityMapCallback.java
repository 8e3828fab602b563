/*
 * Forwards each result map of String keys to Boolean values, together with the activity captured
 * at construction, to MainActivity.onPermissionsResult.
 */
package com.zalvovel;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class MainActivityMapCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final MainActivity activity;

    public MainActivityMapCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        MainActivity.onPermissionsResult(this.activity, result);
    }
}
