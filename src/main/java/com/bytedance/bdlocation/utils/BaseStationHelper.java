/*
 * Turns the telephony service's cell list into one BaseStation: the first registered LTE, WCDMA or
 * GSM entry, with its country and network codes, area code, cell id and signal strength in dBm.
 */
package com.bytedance.bdlocation.utils;

import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.model.BaseStation;

import java.util.List;

/**
 * Reads the cell the device is registered on from the telephony service.
 */
public class BaseStationHelper {
    public final Context context;

    public BaseStationHelper(Context context) {
        this.context = context;
    }

    /**
     * The first registered GSM, WCDMA or LTE cell, or null when there is none, the telephony
     * service is missing or the location permission is not granted.
     */
    public BaseStation getBaseStation() {
        // Goes through the application context, so any Context passed in works.
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        List<CellInfo> cellInfos;
        // getAllCellInfo throws SecurityException without the location permission; the exception
        // is logged before giving null.
        try {
            cellInfos = telephonyManager.getAllCellInfo();
        } catch (SecurityException e) {
            Logger.e("getAllCellInfo", e);
            return null;
        }
        // A null list and an empty list both end in null.
        if (cellInfos == null) {
            return null;
        }
        for (CellInfo cellInfo : cellInfos) {
            // Only cells the device is registered on count, which leaves out neighbouring cells;
            // null entries are skipped.
            if (cellInfo == null || !cellInfo.isRegistered()) {
                continue;
            }
            BaseStation baseStation = new BaseStation();
            // LTE has a tracking area code instead of a location area code; it is stored in lac so
            // that every type fills the same fields.
            if (cellInfo instanceof CellInfoLte) {
                CellIdentityLte identity = ((CellInfoLte) cellInfo).getCellIdentity();
                baseStation.mcc = identity.getMcc();
                baseStation.mnc = identity.getMnc();
                baseStation.lac = identity.getTac();
                baseStation.cid = identity.getCi();
                baseStation.dbm = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoWcdma) {
                CellIdentityWcdma identity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                baseStation.mcc = identity.getMcc();
                baseStation.mnc = identity.getMnc();
                baseStation.lac = identity.getLac();
                baseStation.cid = identity.getCid();
                baseStation.dbm = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
            } else if (cellInfo instanceof CellInfoGsm) {
                CellIdentityGsm identity = ((CellInfoGsm) cellInfo).getCellIdentity();
                baseStation.mcc = identity.getMcc();
                baseStation.mnc = identity.getMnc();
                baseStation.lac = identity.getLac();
                baseStation.cid = identity.getCid();
                baseStation.dbm = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
            } else {
                continue;
            }
            // Returns on the first match, so when several cells are registered the list order
            // decides.
            return baseStation;
        }
        return null;
    }
}
