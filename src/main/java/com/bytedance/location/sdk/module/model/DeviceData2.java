/*
 * Bundles one snapshot of cells, a position and Wi-Fi entries under the Gson keys cells, latLng
 * and wifis, and stamps it with the time it was made.
 */
package com.bytedance.location.sdk.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceData2 {

    @SerializedName("cells")
    public List<CellInfo2> cells;

    @SerializedName("latLng")
    public LatLngInfo latLng;

    @SerializedName("wifis")
    public List<WifiInfo2> wifis;

    @SerializedName("timestamp")
    public long timestamp = System.currentTimeMillis() / 1000;

    public DeviceData2(List<CellInfo2> cells, LatLngInfo latLng, List<WifiInfo2> wifis) {
        this.cells = cells;
        this.latLng = latLng;
        this.wifis = wifis;
    }
}
