// Stand-in for Baidu's location SDK, which can't run here: see README.md.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Battery_Saving }

    int scanSpan;
    boolean isNeedAddress;

    /** Battery_Saving, the only mode here, is what LocationClient does: network fixes, no GPS. */
    public void setLocationMode(LocationMode mode) {
    }

    /** Android's coordinates are handed on as they come, in no other coordinate type. */
    public void setCoorType(String type) {
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }
}
