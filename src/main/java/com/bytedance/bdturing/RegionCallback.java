package com.bytedance.bdturing;

/**
 * Told which region's verify service a request is for.
 */
public interface RegionCallback {
    void setRegion(Region region);

    enum Region {
        REGION_CN,
        REGION_SINGAPOER,
        REGION_USA_EAST,
        REGION_BOE
    }
}
