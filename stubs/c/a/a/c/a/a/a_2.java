// Stand-in for the in-app update service's update info (a store service, not to be had here).
package c.a.a.c.a.a;

public final class a_2 {

    /** Availability codes: 1 no update, 2 an update is available. */
    static final int UPDATE_NOT_AVAILABLE = 1;
    static final int UPDATE_AVAILABLE = 2;

    private final int availability;

    a_2(int availability) {
        this.availability = availability;
    }

    public int i() {
        return availability;
    }

    /** Whether an update of the given type may be started: only when one is available. */
    public boolean a(int updateType) {
        return availability == UPDATE_AVAILABLE;
    }
}
