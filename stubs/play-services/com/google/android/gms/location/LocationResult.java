// Stand-in for Google Play services' location (play-services-location), whose real client needs the Play
// services app that these machines lack: only the members MainActivity calls, fed by Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The fixes of one delivery, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
