// Stand-in for Google Play services' location (play-services-location), whose real client needs the Play
// services app that these machines lack: only the members MainActivity calls, fed by Android's LocationManager.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;

/** A failure the user can mend in a system screen, here the location settings. */
public class ResolvableApiException extends Exception {
    private final Intent resolution;

    public ResolvableApiException(String message, Intent resolution) {
        super(message);
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }
}
