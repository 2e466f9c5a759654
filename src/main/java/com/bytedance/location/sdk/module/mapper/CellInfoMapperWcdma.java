/*
 * Extends the all-cells mapper with WCDMA support. The inherited getCellInfos calls convert for
 * each platform cell, and this override catches WCDMA cells before handing every other type to the
 * parent, so WCDMA gets radio type 3 instead of the parent's 0. WCDMA conversion uses the same
 * mcc/mnc range check and network fallback as GSM and LTE.
 */
package com.bytedance.location.sdk.module.mapper;

import android.os.Build;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthWcdma;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.location.sdk.module.model.CellInfo2;

/**
 * 基站MAPPER，额外支持WCDMA
 */
public class CellInfoMapperWcdma extends CellInfoMapperApi17 {

    /**
     * Same three-digit mcc and 0 to 999 mnc check as the GSM and LTE validators.
     */
    public boolean isValidWcdma(CellIdentityWcdma identityWcdma) {
        int mcc = identityWcdma.getMcc();
        int mnc = identityWcdma.getMnc();
        if (mcc < 100 || mcc > 999 || mnc < 0 || mnc > 999) {
            Logger.v("{Location}", "Invalid CellIdentityWcdma [mcc=%d, mnc=%d]", mcc, mnc);
            return false;
        }

        return true;
    }

    @Override
    public CellInfo2 convert(CellInfo cellInfo, int defaultMcc, int defaultMnc) {
        // The WCDMA check must come before the super call, because the parent sends unknown types
        // to its radio-type-0 fallback.
        if (cellInfo instanceof CellInfoWcdma) {
            return convertWcdma((CellInfoWcdma) cellInfo, defaultMcc, defaultMnc);
        } else {
            return super.convert(cellInfo, defaultMcc, defaultMnc);
        }
    }

    private CellInfo2 convertWcdma(CellInfoWcdma cellInfo, int defaultMcc, int defaultMnc) {
        CellInfo2 wcdma = new CellInfo2();
        CellIdentityWcdma identity = cellInfo.getCellIdentity();
        CellSignalStrengthWcdma signal = cellInfo.getCellSignalStrength();
        wcdma.setCid(identity.getCid());
        // getUarfcn needs Android N or later; the UARFCN is stored in the shared earfcn field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wcdma.setEarfcn(identity.getUarfcn());
        }
        wcdma.setCurrent(cellInfo.isRegistered())
                .setLac(identity.getLac());
        // mcc/mnc 无效时使用设备当前的 mcc/mnc
        if (isValidWcdma(identity)) {
            wcdma.setMcc(identity.getMcc());
            wcdma.setMnc(identity.getMnc());
        } else {
            wcdma.setMcc(defaultMcc);
            wcdma.setMnc(defaultMnc);
        }
        // Primary scrambling code, ASU level as rss and dBm as rssi complete the record, next to
        // cid and lac.
        wcdma.setPsc(identity.getPsc())
                .setRss(signal.getAsuLevel())
                .setRssi(signal.getDbm())
                .setRadioType(3);
        return wcdma;
    }

}
