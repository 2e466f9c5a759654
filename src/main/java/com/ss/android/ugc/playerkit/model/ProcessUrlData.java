/*
 * Holds the attributes of one chosen playback URL, such as the URL object, ratio, bit rate, decode
 * and super-resolution flags, and four curve parameters with a minimum bitrate. Callers set and
 * read the public fields directly. The only behaviour is a debug string of every field.
 */
package com.ss.android.ugc.playerkit.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ProcessUrlData {
    /**
     * Static hook handed to PatchProxy; when the proxy reports a call as supported, its result
     * replaces the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Typed as Object, so toString prints whatever that object's own toString returns.
     */
    public Object url;
    public String ratio;
    public int ratioLevel;
    public boolean isBytevc1;
    public BitRate bitRate;
    public String urlKey;
    public String checkSum;
    public boolean forceSoftwareDecode;
    public boolean isOpenSuperResolution;
    /**
     * 是否异步初始化超分
     */
    public boolean asyncInitSr = true;
    public int speed;
    /**
     * Starts as an empty string rather than null, so an unset reason prints as '' in toString.
     */
    public String changedReason = "";
    public int bitrateQuality;
    public double curveFirstParam;
    public double curveSecondParam;
    public double curveThirdParam;
    public double curveFourthParam;
    public double curveMinBitrate;

    public ProcessUrlData() {
    }

    @Override
    public String toString() {
        // An empty argument array is passed because toString takes no parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45316);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String fields are wrapped in single quotes, and a null one prints as 'null'. For
        // example, ratio "720p" shows as ratio='720p' while the numbers and flags print bare.
        return "ProcessUrlData{" +
                "url=" + url +
                ", ratio='" + ratio + '\'' +
                ", ratioLevel=" + ratioLevel +
                ", isBytevc1=" + isBytevc1 +
                ", bitRate=" + bitRate +
                ", urlKey='" + urlKey + '\'' +
                ", checkSum='" + checkSum + '\'' +
                ", forceSoftwareDecode=" + forceSoftwareDecode +
                ", isOpenSuperResolution=" + isOpenSuperResolution +
                ", asyncInitSr=" + asyncInitSr +
                ", speed=" + speed +
                ", changedReason='" + changedReason + '\'' +
                ", bitrateQuality=" + bitrateQuality +
                ", curveFirstParam=" + curveFirstParam +
                ", curveSecondParam=" + curveSecondParam +
                ", curveThirdParam=" + curveThirdParam +
                ", curveFourthParam=" + curveFourthParam +
                ", curveMinBitrate=" + curveMinBitrate +
                '}';
    }
}
