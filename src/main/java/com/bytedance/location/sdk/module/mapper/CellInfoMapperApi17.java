/*
 * Collects every cell the modem reports through getAllCellInfo and converts each one into
 * CellInfo2, instead of the parent's single legacy cell. getCellInfos reads the network's mcc/mnc
 * once and then calls convert on each platform CellInfo, keeping their order. convert dispatches
 * on the runtime type to the GSM, CDMA or LTE converter; any other type gets radio type 0. The GSM
 * and LTE converters check the cell's own mcc/mnc and use the network pair in its place when the
 * cell's values are out of range. convert is public and non-final, so subclasses can add more cell
 * types.
 */
package com.bytedance.location.sdk.module.mapper;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.utils.LocationInfoCollector;
import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.location.sdk.module.CellOperatorUtils;
import com.bytedance.location.sdk.module.model.CellInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基站MAPPER，通过 getAllCellInfo 获取所有基站
 */
public class CellInfoMapperApi17 extends CellInfoMapper {

    /**
     * Same range check as isValidGsm, applied to an LTE identity; it reads only mcc and mnc.
     */
    public boolean isValidLte(CellIdentityLte identityLte) {
        int mcc = identityLte.getMcc();
        int mnc = identityLte.getMnc();
        // A three-digit mcc (100 to 999) and an mnc from 0 to 999 pass; for example mcc 99 or mnc
        // 1000 fails, and the caller then uses the network's values.
        if (mcc < 100 || mcc > 999 || mnc < 0 || mnc > 999) {
            Logger.v("{Location}", "Invalid CellIdentityLte [mcc=%d, mnc=%d]", mcc, mnc);
            return false;
        }

        return true;
    }

    /**
     * CDMA identities expose no mcc/mnc here, so no fallback applies: the record holds base
     * station, network and system ids, coordinates, ASU level as rss and dBm as rssi, and whether
     * the cell is registered.
     */
    private CellInfo2 convertCdma(CellInfoCdma cellInfo) {
        CellInfo2 cdma = new CellInfo2();
        CellIdentityCdma identity = cellInfo.getCellIdentity();
        CellSignalStrengthCdma signal = cellInfo.getCellSignalStrength();
        cdma.setBasestationId(identity.getBasestationId())
                .setCurrent(cellInfo.isRegistered())
                .setLatitude(identity.getLatitude())
                .setLongitude(identity.getLongitude())
                .setNetworkId(identity.getNetworkId())
                .setRss(signal.getAsuLevel())
                .setRssi(signal.getDbm())
                .setRadioType(2)
                .setSystemId(identity.getSystemId());
        return cdma;
    }

    /**
     * 判断一个CellIdentityGsm是否合法
     * 只校验mcc和mnc
     *
     * @param gsm CellIdentityGsm
     * @return 是否合法
     */
    public boolean isValidGsm(CellIdentityGsm gsm) {
        int mcc = gsm.getMcc();
        int mnc = gsm.getMnc();
        if (mcc < 100 || mcc > 999 || mnc < 0 || mnc > 999) { // mcc/mnc 无效
            Logger.v("{Location}", "Invalid CellIdentityGsm [mcc=%d, mnc=%d]", mcc, mnc);
            return false;
        }
        return true;
    }

    /**
     * 获取所有的基站信息
     * <p>
     * 包含 GSM,CDMA,LTE,WCDMA....
     *
     * @param context Context
     * @param describe 调用方标记，用于日志分析跟踪
     * @return 基站信息列表(可能超出当前接入服务的基站 如：双卡手机)
     */
    @Override
    public List<CellInfo2> getCellInfos(Context context, String describe) {
        // Unlike the parent, a null context and every failure below both produce an empty list,
        // never a placeholder entry.
        if (context == null) {
            Logger.w("{Location}", "%s: API17 all cellInfos is empty because of context = null.", describe);
            return Collections.emptyList();
        }
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null result from the collector means no cells are available and is reported as an
            // empty list rather than an error.
            List<CellInfo> cellInfoList = LocationInfoCollector.getAllCellInfo(tm);
            Logger.d("{Location}", "%s: TelephonyManager all cellInfos : %s", describe, cellInfoList);
            if (cellInfoList == null) {
                return Collections.emptyList();
            }
            // 取当前sim卡或网络的mcc/mnc
            Pair<Integer, Integer> mccMnc = CellOperatorUtils.getNetworkMccMnc(context);

            // Presized to the platform list; output order and length match the input one to one,
            // including cells of unsupported types.
            List<CellInfo2> res = new ArrayList<CellInfo2>(cellInfoList.size());
            for (int i = 0, n = cellInfoList.size(); i < n; i++) {
                // mccMnc.first and second are unboxed here, so a null pair or null component
                // throws and is handled by the catch below.
                res.add(convert(cellInfoList.get(i), mccMnc.first, mccMnc.second));
            }
            Logger.d("{Location}", "%s: all cells: %s", describe, res);
            return res;
        } catch (Exception e) {
            Logger.e("{Location}", "Get All Cell Info has error, e: %s", e.getLocalizedMessage());
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Dispatches on the runtime subclass; subclasses override this to handle more types before
     * delegating back here.
     */
    public CellInfo2 convert(CellInfo cellInfo, int defaultMcc, int defaultMnc) {
        if (cellInfo instanceof CellInfoGsm) {
            return convertGsm((CellInfoGsm) cellInfo, defaultMcc, defaultMnc);
        } else if (cellInfo instanceof CellInfoCdma) {
            return convertCdma((CellInfoCdma) cellInfo);
        } else if (cellInfo instanceof CellInfoLte) {
            return convertLte((CellInfoLte) cellInfo, defaultMcc, defaultMnc);
        } else {
            // Unrecognised cell types are still kept, as an otherwise empty record with radio type
            // 0, so the result list stays aligned with the platform list.
            CellInfo2 cellInfo2 = new CellInfo2();
            cellInfo2.setRadioType(0);
            return cellInfo2;
        }
    }

    private CellInfo2 convertGsm(CellInfoGsm cellInfo, int defaultMcc, int defaultMnc) {
        CellInfo2 gsm = new CellInfo2();
        CellIdentityGsm identity = cellInfo.getCellIdentity();
        CellSignalStrengthGsm signal = cellInfo.getCellSignalStrength();
        gsm.setCid(identity.getCid());
        // getArfcn exists only from Android N (API 24); on older releases earfcn is left unset.
        // The GSM ARFCN is stored in the same earfcn field that LTE uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gsm.setEarfcn(identity.getArfcn());
        }
        gsm.setCurrent(cellInfo.isRegistered())
                .setLac(identity.getLac());
        // mcc/mnc 无效时使用设备当前的 mcc/mnc
        if (isValidGsm(identity)) {
            gsm.setMcc(identity.getMcc());
            gsm.setMnc(identity.getMnc());
        } else {
            // For example a GSM cell reporting mcc 99 fails isValidGsm, so both mcc and mnc are
            // taken from the network pair; they are never mixed from two sources.
            gsm.setMcc(defaultMcc);
            gsm.setMnc(defaultMnc);
        }
        gsm.setRss(signal.getAsuLevel())
                .setRssi(signal.getDbm())
                .setRadioType(1);

        return gsm;
    }

    private CellInfo2 convertLte(CellInfoLte cellInfo, int defaultMcc, int defaultMnc) {
        CellInfo2 lte = new CellInfo2();
        CellIdentityLte identity = cellInfo.getCellIdentity();
        CellSignalStrengthLte signal = cellInfo.getCellSignalStrength();
        lte.setCi(identity.getCi());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getEarfcn also requires Android N or later; older devices leave earfcn unset.
            lte.setEarfcn(identity.getEarfcn());
        }
        lte.setCurrent(cellInfo.isRegistered());
        // mcc/mnc 无效时使用设备当前的 mcc/mnc
        if (isValidLte(identity)) {
            lte.setMcc(identity.getMcc());
            lte.setMnc(identity.getMnc());
        } else {
            lte.setMcc(defaultMcc);
            lte.setMnc(defaultMnc);
        }
        // Only the tracking area code is read through the getTac wrapper; the other identity and
        // signal values are read from the platform directly.
        lte.setPci(identity.getPci())
                .setRss(signal.getAsuLevel())
                .setRssi(signal.getDbm())
                .setRadioType(4)
                .setTac(getTac(identity));
        return lte;
    }

    /**
     * Same ApiNames beforeCall/afterCall sequence as the parent's getters, wrapping
     * CellIdentityLte.getTac; a hooked value replaces the real call.
     */
    public static int getTac(CellIdentityLte identityLte) {
        ApiNames.enter(102016);
        Pair<Boolean, Object> _hookData = ApiNames.beforeCall(identityLte, new Object[]{}, 102016, "int", false, null);
        if (_hookData.first.booleanValue()) {
            return (Integer) _hookData.second;
        }
        int tac = identityLte.getTac();
        ApiNames.afterCall(Integer.valueOf(tac), (Object) identityLte, new Object[]{}, 102016, "com_bytedance_location_sdk_module_mapper_CellInfoMapperApi17_android_telephony_CellIdentityLte_getTac(Landroid/telephony/CellIdentityLte;)I");
        return tac;
    }
}
