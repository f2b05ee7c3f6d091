/*
 * An ArrayList that carries a separate size cap. canAddError reports whether one more element
 * would stay under that cap, but add itself does not check the cap.
 */
package elrelix;

import java.util.ArrayList;

public class BoundedTrackingList extends ArrayList {
    private final int maxSize;

    public BoundedTrackingList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }

    public boolean canAddError() {
        return size() < maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * A cap of zero makes canAddError false from the start.
     */
    public static BoundedTrackingList noTracking() {
        return new BoundedTrackingList(0, 0);
    }

    public static BoundedTrackingList tracking(int maxSize) {
        // Reserves room for 16 elements whatever the cap is. For example, tracking(5) reports room
        // while the size is 0 to 4.
        return new BoundedTrackingList(16, maxSize);
    }
}
