package com.zalvovel;

import java.util.Map;

public final class MainActivityMapCallback implements e.b_2 {
    public final MainActivity activity;

    public MainActivityMapCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object result) {
        // Only the Map type is checked by this cast; the key and value types are not.
        MainActivity.onPermissionsResult(this.activity, (Map<String, Boolean>) result);
    }
}
