/*
 * Holds one cell tower observation as a flat record that Gson maps to and from JSON. Each public
 * field carries a @SerializedName key, so Gson writes the upper-case keys instead of the Java
 * names. The setters return this, so a record can be filled in one chained expression. equals and
 * hashCode look at only six fields: basestationId, ci, cid, lac, mcc and mnc. Two readings of the
 * same cell with different signal, position or radioType therefore count as the same key in hash
 * sets and maps.
 */
package com.bytedance.location.sdk.module.model;

import com.google.gson.annotations.SerializedName;

public class CellInfo2 {
    @SerializedName("BID")
    public int basestationId;

    @SerializedName("CI")
    public int ci;

    @SerializedName("CID")
    public int cid;

    @SerializedName("EARFCN")
    public int earfcn;

    @SerializedName("isCurrent")
    public boolean current;

    @SerializedName("LAC")
    public int lac;

    /**
     * Like longitude, this stays 0.0 until set, and nothing here marks it as missing.
     */
    @SerializedName("LAT")
    public double latitude;

    @SerializedName("LNG")
    public double longitude;

    @SerializedName("MCC")
    public int mcc;

    @SerializedName("MNC")
    public int mnc;

    @SerializedName("NID")
    public int networkId;

    @SerializedName("PCI")
    public int pci;

    @SerializedName("PSC")
    public int psc;

    @SerializedName("RSS")
    public double rss;

    @SerializedName("RSSI")
    public double rssi;

    //radioType = 1 GSM， 2 CDMA ， 3 WCDMA， 4 LTE
    @SerializedName("radioType")
    public int radioType;

    @SerializedName("SID")
    public int systemId;

    @SerializedName("TAC")
    public int tac;

    @Override
    public int hashCode() {
        // Folds the six fields that equals compares with multiplier 31, so equal objects get equal
        // hashes, and int overflow simply wraps. Example: basestationId 0, ci 1, cid 2 and the
        // rest 0 give 1, then 33, 1023, 31713 and finally 983103.
        int hash = 31 * basestationId + ci;
        hash = 31 * hash + cid;
        hash = 31 * hash + lac;
        hash = 31 * hash + mcc;
        hash = 31 * hash + mnc;
        return hash;
    }

    @Override
    public String toString() {
        // radioType is printed as a name from radioTypeName, not as its number.
        return "CellInfo{" +
            "basestationId=" + basestationId +
            ", ci=" + ci +
            ", cid=" + cid +
            ", earfcn=" + earfcn +
            ", isCurrent=" + current +
            ", lac=" + lac +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            ", mcc=" + mcc +
            ", mnc=" + mnc +
            ", networkId=" + networkId +
            ", pci=" + pci +
            ", psc=" + psc +
            ", rss=" + rss +
            ", rssi=" + rssi +
            ", radioType=" + radioTypeName(radioType) +
            ", systemId=" + systemId +
            ", tac=" + tac +
            '}';
    }

    public CellInfo2 setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public CellInfo2 setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public CellInfo2 setRss(double rss) {
        this.rss = rss;
        return this;
    }

    public CellInfo2 setRssi(double rssi) {
        this.rssi = rssi;
        return this;
    }

    public CellInfo2 setLac(int lac) {
        this.lac = lac;
        return this;
    }

    public CellInfo2 setMcc(int mcc) {
        this.mcc = mcc;
        return this;
    }

    public CellInfo2 setMnc(int mnc) {
        this.mnc = mnc;
        return this;
    }

    public CellInfo2 setNetworkId(int networkId) {
        this.networkId = networkId;
        return this;
    }

    public CellInfo2 setPci(int pci) {
        this.pci = pci;
        return this;
    }

    public CellInfo2 setPsc(int psc) {
        this.psc = psc;
        return this;
    }

    public CellInfo2 setRadioType(int radioType) {
        this.radioType = radioType;
        return this;
    }

    public CellInfo2 setSystemId(int systemId) {
        this.systemId = systemId;
        return this;
    }

    public CellInfo2 setTac(int tac) {
        this.tac = tac;
        return this;
    }

    public CellInfo2 setBasestationId(int basestationId) {
        this.basestationId = basestationId;
        return this;
    }

    public CellInfo2 setCi(int ci) {
        this.ci = ci;
        return this;
    }

    public CellInfo2 setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public CellInfo2 setEarfcn(int earfcn) {
        this.earfcn = earfcn;
        return this;
    }

    public CellInfo2 setCurrent(boolean current) {
        this.current = current;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a CellInfo2, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        CellInfo2 cellInfo = (CellInfo2) o;
        // Checks the same six fields as hashCode and stops at the first mismatch. earfcn, pci,
        // psc, rss, rssi, coordinates and radioType are not compared.
        if (basestationId != cellInfo.basestationId) {
            return false;
        } else if (ci != cellInfo.ci) {
            return false;
        } else if (cid != cellInfo.cid) {
            return false;
        } else if (lac != cellInfo.lac) {
            return false;
        } else if (mcc != cellInfo.mcc) {
            return false;
        } else
            return mnc == cellInfo.mnc;
    }

    private String radioTypeName(int type) {
        switch (type) {
            case 1:
                return "gsm";
            case 2:
                return "cdma";
            case 3:
                return "wcdma";
            case 4:
                return "lte";
            default:
                // Any code outside 1 to 4 gets this label, including 0, the value of a field that
                // was never set.
                return "unkown";
        }
    }
}
