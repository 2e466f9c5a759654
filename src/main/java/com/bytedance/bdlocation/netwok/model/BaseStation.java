package com.bytedance.bdlocation.netwok.model;

/**
 * The cell the device is registered on: country and network codes, area code, cell id and signal
 * strength (dBm).
 */
public class BaseStation {
    public int mcc;
    public int mnc;
    public int lac;
    public long cid;
    public int dbm;
}
