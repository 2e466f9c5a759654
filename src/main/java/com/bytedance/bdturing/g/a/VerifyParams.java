/*
 * Base for every request type. Subclasses supply the type code, scene, timeout and extra query
 * parameters, and buildParams joins them into one query string.
 */
package com.bytedance.bdturing.g.a;

import android.app.Activity;

import com.bytedance.bdturing.a.RequestUrlBuilder;
import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;

@Metadata
public abstract class VerifyParams {
    /**
     * Passed with the type code and scene to RequestUrlBuilder; VerifyDialogHandler also uses it
     * as the activity the dialog is shown on.
     */
    public Activity activity;
    public boolean pop;
    public boolean preload;
    public boolean showFailToast = true;
    public boolean showSuccessToast = true;
    public boolean closeable;

    public abstract void appendParams(StringBuilder sb);

    public abstract String getScene();

    public abstract int getTimeout();

    public abstract int getTypeCode();

    public boolean isPop() {
        return this.pop;
    }

    public void setPop(boolean z) {
        this.pop = z;
    }

    public final String buildParams() {
        StringBuilder build = RequestUrlBuilder.INSTANCE.build(getTypeCode(), getScene(), this.activity);
        // preload=1 comes after the common parameters and before those of the subclass.
        if (this.preload) {
            QueryBuilder.append(build, "preload", 1);
        }
        appendParams(build);
        return build.toString();
    }
}
