/*
 * Request for the sms scene with type code 1 and a 6000 timeout. getScene always returns "sms",
 * while the separate scene field is sent as the scene query parameter, together with the toast
 * flag and the uid.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SmsVerify extends VerifyParams {
    public String scene;
    /**
     * Separate from the inherited showSuccessToast; only this field feeds show_success_toast.
     */
    public boolean showSuccessToast2;
    public String uid;

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 1;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "sms";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        QueryBuilder.append(sb, "scene", this.scene);
        QueryBuilder.append(sb, "show_success_toast", this.showSuccessToast2 ? 1 : 0);
        QueryBuilder.append(sb, "uid", this.uid);
    }

    public SmsVerify(String str, boolean z, String str2) {
        this.scene = str;
        this.showSuccessToast2 = z;
        this.uid = str2;
        // Every constructor ends here, so each SmsVerify starts with pop set.
        setPop(true);
    }

    public SmsVerify(String str, boolean z, String str2, int i, DefaultConstructorMarker marker) {
        // Mask bits 0, 1 and 2 reset scene, the toast flag and uid to null, false and null.
        // VerifyWrapper passes mask 3, which keeps its uid.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : str2);
    }

    public SmsVerify() {
        this(null, false, null, 7, null);
    }
}
