// Stand-in for Google Play services' location (play-services-location), whose real client needs the Play
// services app that these machines lack: only the members MainActivity calls, fed by Android's LocationManager.
package com.google.android.gms.location;

/** The settings allow every request asked about. */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
