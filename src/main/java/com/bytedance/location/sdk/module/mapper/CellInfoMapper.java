/*
 * Converts the device's current serving cell, read through the legacy CellLocation API, into a
 * single CellInfo2 record. getCellInfos gets the TelephonyManager from the Context, asks
 * LocationInfoCollector for the cell location, and passes it to toCellInfo. toCellInfo picks the
 * GSM or CDMA field set and reads each value through one of the static getters. Every getter
 * follows the same ApiNames sequence: enter, then beforeCall (which may supply the result itself),
 * then the platform getter, then afterCall with the real value. Subclasses override getCellInfos
 * to return many cells instead of one.
 */
package com.bytedance.location.sdk.module.mapper;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Pair;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.utils.LocationInfoCollector;
import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.location.sdk.module.model.CellInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基站MAPPER 包含CDMA和GSM
 */
public class CellInfoMapper {

    /**
     * 将系统的数据结构数据转换成定位结构的数据
     *
     * @param cellLocation 系统基站数据结构
     * @return 定位基站数据结构数据
     */
    private CellInfo2 toCellInfo(CellLocation cellLocation) {
        // The record starts empty and is filled only for the two known subclasses; a null or any
        // other CellLocation falls through both instanceof checks and comes back with no fields
        // and no radio type set.
        CellInfo2 cellInfo = new CellInfo2();
        // GSM cells carry cid, lac and psc and are tagged with radio type 1; the setters chain, so
        // each returns the same CellInfo2.
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            cellInfo.setCid(getCid(gsmCellLocation))
                    .setLac(getLac(gsmCellLocation))
                    .setPsc(getPsc(gsmCellLocation))
                    .setRadioType(1);
        } else if (cellLocation instanceof CdmaCellLocation) {
            // CDMA cells carry base station, system and network ids plus the station's latitude
            // and longitude as ints, tagged with radio type 2; no mcc/mnc is set on this path.
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
            cellInfo.setBasestationId(getBaseStationId(cdmaCellLocation))
                    .setSystemId(getSystemId(cdmaCellLocation))
                    .setNetworkId(getNetworkId(cdmaCellLocation))
                    .setLatitude(getBaseStationLatitude(cdmaCellLocation))
                    .setLongitude(getBaseStationLongitude(cdmaCellLocation))
                    .setRadioType(2);
        }
        return cellInfo;
    }

    /**
     * 获取设备的基站信息（只获取当前的一个基站）
     * <p>
     * 只取GSM和CDMA的基站信息（来自 CellLocation）
     *
     * @param context Context
     * @param describe 调用方标记，用于日志分析跟踪
     * @return 基站信息列表（只包含一条）
     */
    public List<CellInfo2> getCellInfos(Context context, String describe) {
        // Without a Context there is no TelephonyManager to query, so an empty immutable list is
        // returned; callers must not add to it.
        if (context == null) {
            Logger.w("{Location}", "%s: all cellInfos is empty because of context = null.", describe);
            return Collections.emptyList();
        }
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // LocationInfoCollector does the actual read; this class only logs and converts whatever
        // it returns.
        CellLocation cellLocation = LocationInfoCollector.getCellLocation(tm);
        Logger.d("{Location}", "%s: TelephonyManager current cellInfo : %s", describe, cellLocation);

        List<CellInfo2> cellInfos = new ArrayList<CellInfo2>();
        // Exactly one entry is always added, even when cellLocation is null, so a non-null context
        // yields a list of size one rather than an empty list.
        CellInfo2 current = toCellInfo(cellLocation);
        cellInfos.add(current);
        Logger.d("{Location}", "%s: all cells: %s", describe, cellInfos);
        return cellInfos;
    }

    /**
     * Every static getter below uses the same pattern with its own numeric id. beforeCall returns
     * a Pair: if first is true, second is returned as the value and the platform getter is never
     * called. Otherwise the real value is read and reported to afterCall before it is returned.
     */
    public static int getBaseStationLatitude(CdmaCellLocation cellLocation) {
        ApiNames.enter(100902);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100902, "int", false, null);
        if (_hookData.first.booleanValue()) {
            // The supplied value is unboxed from Object to int here, so it must be an Integer for
            // this cast to succeed.
            return (Integer) _hookData.second;
        }
        int baseStationLatitude = cellLocation.getBaseStationLatitude();
        // afterCall gets the boxed result, the receiver, the (empty) argument array, the same id
        // as enter/beforeCall, and a fixed descriptor string for this call site.
        ApiNames.afterCall(Integer.valueOf(baseStationLatitude), (Object) cellLocation, new Object[]{}, 100902, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_cdma_CdmaCellLocation_getBaseStationLatitude(Landroid/telephony/cdma/CdmaCellLocation;)I");
        return baseStationLatitude;
    }

    /**
     * Same beforeCall/afterCall sequence as getBaseStationLatitude, wrapping
     * GsmCellLocation.getCid.
     */
    public static int getCid(GsmCellLocation cellLocation) {
        ApiNames.enter(100906);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100906, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int cid = cellLocation.getCid();
        ApiNames.afterCall(Integer.valueOf(cid), (Object) cellLocation, new Object[]{}, 100906, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_gsm_GsmCellLocation_getCid(Landroid/telephony/gsm/GsmCellLocation;)I");
        return cid;
    }

    /**
     * Same sequence, wrapping CdmaCellLocation.getBaseStationId.
     */
    public static int getBaseStationId(CdmaCellLocation cellLocation) {
        ApiNames.enter(100901);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100901, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int baseStationId = cellLocation.getBaseStationId();
        ApiNames.afterCall(Integer.valueOf(baseStationId), (Object) cellLocation, new Object[]{}, 100901, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_cdma_CdmaCellLocation_getBaseStationId(Landroid/telephony/cdma/CdmaCellLocation;)I");
        return baseStationId;
    }

    /**
     * Same sequence, wrapping GsmCellLocation.getLac.
     */
    public static int getLac(GsmCellLocation cellLocation) {
        ApiNames.enter(100907);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100907, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int lac = cellLocation.getLac();
        ApiNames.afterCall(Integer.valueOf(lac), (Object) cellLocation, new Object[]{}, 100907, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_gsm_GsmCellLocation_getLac(Landroid/telephony/gsm/GsmCellLocation;)I");
        return lac;
    }

    /**
     * Same sequence, wrapping CdmaCellLocation.getBaseStationLongitude; paired with the latitude
     * getter in the CDMA branch of toCellInfo.
     */
    public static int getBaseStationLongitude(CdmaCellLocation cellLocation) {
        ApiNames.enter(100903);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100903, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int baseStationLongitude = cellLocation.getBaseStationLongitude();
        ApiNames.afterCall(Integer.valueOf(baseStationLongitude), (Object) cellLocation, new Object[]{}, 100903, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_cdma_CdmaCellLocation_getBaseStationLongitude(Landroid/telephony/cdma/CdmaCellLocation;)I");
        return baseStationLongitude;
    }

    /**
     * Same sequence, wrapping GsmCellLocation.getPsc.
     */
    public static int getPsc(GsmCellLocation cellLocation) {
        ApiNames.enter(100908);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100908, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int psc = cellLocation.getPsc();
        ApiNames.afterCall(Integer.valueOf(psc), (Object) cellLocation, new Object[]{}, 100908, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_gsm_GsmCellLocation_getPsc(Landroid/telephony/gsm/GsmCellLocation;)I");
        return psc;
    }

    /**
     * Same sequence, wrapping CdmaCellLocation.getSystemId.
     */
    public static int getSystemId(CdmaCellLocation cellLocation) {
        ApiNames.enter(100904);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100904, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int systemId = cellLocation.getSystemId();
        ApiNames.afterCall(Integer.valueOf(systemId), (Object) cellLocation, new Object[]{}, 100904, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_cdma_CdmaCellLocation_getSystemId(Landroid/telephony/cdma/CdmaCellLocation;)I");
        return systemId;
    }

    /**
     * Same sequence, wrapping CdmaCellLocation.getNetworkId.
     */
    public static int getNetworkId(CdmaCellLocation cellLocation) {
        ApiNames.enter(100905);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(cellLocation, new Object[]{}, 100905, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int networkId = cellLocation.getNetworkId();
        ApiNames.afterCall(Integer.valueOf(networkId), (Object) cellLocation, new Object[]{}, 100905, "com_bytedance_location_sdk_module_mapper_CellInfoMapper_android_telephony_cdma_CdmaCellLocation_getNetworkId(Landroid/telephony/cdma/CdmaCellLocation;)I");
        return networkId;
    }

}
