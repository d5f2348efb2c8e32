// Stand-in for the in-app update service's update info (a store service, not to be had here).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {

    /** Availability codes: 1 no update, 2 an update is available. */
    static final int UPDATE_NOT_AVAILABLE = 1;
    static final int UPDATE_AVAILABLE = 2;

    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Whether an update of the given type may be started: only when one is available. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return availability == UPDATE_AVAILABLE;
    }
}
