/*
 * Turns a JSON verification payload into a concrete request. The constructor parses the string,
 * picks a delegate VerifyParams by its subtype, reads the timeout from maxEVS and passes the
 * region to the configured RegionCallback. The type code, scene, pop flag and extra parameters
 * then come from the delegate, and appendParams adds the raw JSON as verify_data. If the JSON
 * cannot be parsed, the error is logged and the delegate stays null: type code 0, an empty scene,
 * pop false, and only verify_data is sent.
 */
package com.bytedance.bdturing.g.a;

import android.text.TextUtils;

import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.ErrorLogger;
import com.bytedance.bdturing.RegionCallback;
import com.bytedance.bdturing.f.QueryBuilder;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class VerifyWrapper extends VerifyParams {
    /**
     * Null until the constructor has parsed the JSON; each override below falls back to a default
     * while it is null.
     */
    public VerifyParams delegate;
    /**
     * Starts at 6000 and is replaced by maxEVS when that value parses as an int.
     */
    public int timeout;
    public final String verifyData;

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return this.timeout;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        VerifyParams verifyParams = this.delegate;
        if (verifyParams != null) {
            return verifyParams.getTypeCode();
        }
        return 0;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        String scene;
        VerifyParams verifyParams = this.delegate;
        // Gives an empty string, never null, when there is no delegate or its scene is null, as
        // with a CustomVerify whose scene was never set.
        return (verifyParams == null || (scene = verifyParams.getScene()) == null) ? "" : scene;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public boolean isPop() {
        VerifyParams verifyParams = this.delegate;
        if (verifyParams != null) {
            return verifyParams.isPop();
        }
        return false;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void setPop(boolean z) {
        VerifyParams verifyParams = this.delegate;
        if (verifyParams != null) {
            verifyParams.setPop(z);
        }
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        VerifyParams verifyParams = this.delegate;
        if (verifyParams != null) {
            verifyParams.appendParams(sb);
        }
        // verify_data is always appended, after the delegate's own parameters.
        QueryBuilder.append(sb, "verify_data", this.verifyData);
    }

    /**
     * Passes null as the first argument, so sms and qa delegates get a null uid.
     */
    public VerifyWrapper(String str) {
        this(null, str);
    }

    public VerifyWrapper(String str, String str2) {
        this.verifyData = str2;
        this.timeout = 6000;
        try {
            JSONObject jsonObject = new JSONObject(str2);
            // For a missing key, optString returns an empty string rather than null. A missing
            // subtype is therefore "" and lands in the default branch.
            String region = jsonObject.optString("region");
            String subtype = jsonObject.optString("subtype");
            String verifyTicket = jsonObject.optString("verify_ticket");
            String channelMobile = jsonObject.optString("channel_mobile");
            String smsContent = jsonObject.optString("sms_content");
            String mobile = jsonObject.optString("mobile");
            String maxEvs = jsonObject.optString("maxEVS");
            // For example, maxEVS "8000" sets the timeout to 8000, "abc" fails to parse and leaves
            // 6000, and a missing key also leaves 6000.
            if (!TextUtils.isEmpty(maxEvs)) {
                try {
                    this.timeout = Integer.parseInt(maxEvs);
                } catch (Exception unused) {
                    this.timeout = 6000;
                }
            }
            if (subtype != null) {
                switch (subtype) {
                    case "mobile_voice_sms_verify":
                        this.delegate = new MobileVoiceSmsVerify(verifyTicket);
                        break;
                    case "mobile_up_sms_verify":
                        this.delegate = new MobileUpSmsVerify(verifyTicket, channelMobile, smsContent);
                        break;
                    case "mobile_sms_verify":
                        this.delegate = new MobileSmsVerify(verifyTicket, mobile);
                        break;
                    case "sms":
                        // Mask 3 nulls the scene and clears the toast flag, but keeps str as the
                        // uid.
                        this.delegate = new SmsVerify(null, false, str, 3, null);
                        break;
                    case "qa":
                        this.delegate = new QaVerify(str);
                        break;
                    case "voice":
                        this.delegate = new VoiceVerify();
                        break;
                    case "pwd_verify":
                        this.delegate = new PasswordVerify(verifyTicket);
                        break;
                    case "email_verify":
                        this.delegate = new EmailVerify(verifyTicket);
                        break;
                    case "identify":
                        this.delegate = new IdentifyVerify(null, null, 3, null);
                        break;
                    // Captcha subtypes and unknown ones use the challenge-code page
                    case "whirl":
                    case "3d":
                    case "slide":
                    case "text":
                    default:
                        // Challenge code 0 means no challenge_code parameter is sent.
                        this.delegate = new ChallengeCodeVerify(0, 1, null);
                        break;
                }
            } else {
                this.delegate = new ChallengeCodeVerify(0, 1, null);
            }
            if (region != null) {
                // Each hash match is checked with equals, so only the exact strings cn, sg, va and
                // boe set a region; any other value leaves the callback untouched.
                int hashCode = region.hashCode();
                if (hashCode != 3179) {
                    if (hashCode != 3668) {
                        if (hashCode != 3755) {
                            if (hashCode == 97720 && region.equals("boe")) {
                                // Each branch calls the callback only when BdTuringConfig has one
                                // registered.
                                RegionCallback regionCallback4 = BdTuringConfig.getInstance().regionCallback;
                                if (regionCallback4 != null) {
                                    regionCallback4.setRegion(RegionCallback.Region.REGION_BOE);
                                }
                            }
                        } else if (region.equals("va")) {
                            RegionCallback regionCallback = BdTuringConfig.getInstance().regionCallback;
                            if (regionCallback != null) {
                                regionCallback.setRegion(RegionCallback.Region.REGION_USA_EAST);
                            }
                        }
                    } else if (region.equals("sg")) {
                        RegionCallback regionCallback2 = BdTuringConfig.getInstance().regionCallback;
                        if (regionCallback2 != null) {
                            regionCallback2.setRegion(RegionCallback.Region.REGION_SINGAPOER);
                        }
                    }
                } else if (region.equals("cn")) {
                    RegionCallback regionCallback3 = BdTuringConfig.getInstance().regionCallback;
                    if (regionCallback3 != null) {
                        regionCallback3.setRegion(RegionCallback.Region.REGION_CN);
                    }
                }
            }
        } catch (Exception e) {
            // The failure is logged and swallowed, so the constructor does not throw; fields set
            // before the error keep their values.
            ErrorLogger.log(e);
        }
    }
}
