// Stand-in for Baidu's location SDK, which can't run here: see README.md.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
