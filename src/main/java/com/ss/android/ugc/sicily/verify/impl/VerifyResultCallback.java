/*
 * Adapts result callbacks to an ItemListener of JSONObject: a() passes its data to onItemRemoved
 * and b() passes it to onItemAdded, with the int code dropped in both.
 */
package com.ss.android.ugc.sicily.verify.impl;

import com.bytedance.bdturing.b_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.adapter.ItemListener;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class VerifyResultCallback
        implements b_2
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must be non-null, because both methods call it without a check.
     */
    public final ItemListener<JSONObject> callback;
    public VerifyResultCallback(ItemListener<JSONObject> callback) {
        this.callback = callback;
    }


    @Override
    public void a(int code, JSONObject data)
    {
        if (PatchProxy.proxy(new Object[] { new Integer(code), data }, this,
                changeQuickRedirect, false, 68165).isSupported) {
            return;
        }
        // The code argument is discarded and only data reaches onItemRemoved, which is also the
        // reply VerifyImpl sends, with null, when it cannot start a request.
        this.callback.onItemRemoved(data);
    }
    @Override
    public void b(int code, JSONObject data) {
        if (PatchProxy.proxy(new Object[] { new Integer(code), data }, this,
                changeQuickRedirect, false, 68164).isSupported) {
            return;
        }
        this.callback.onItemAdded(data);}


}
