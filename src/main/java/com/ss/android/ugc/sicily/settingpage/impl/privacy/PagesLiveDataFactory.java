/*
 * Lazy initializer for the view model's page-summary holder, a MutableLiveData mapping view ids to
 * the text shown for each privacy row. PrivacyViewModel's lazy delegate calls invoke once, on the
 * first getPages call.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PagesLiveDataFactory extends Lambda<MutableLiveData<Map<Integer, ? extends String>>> implements Function0<MutableLiveData<Map<Integer, ? extends String>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PagesLiveDataFactory INSTANCE = new PagesLiveDataFactory();

    public PagesLiveDataFactory() {
        super(0);
    }

    /**
     * The new holder has no value, which is why both setters null-check getValue before copying
     * it.
     */
    @Override
    public final MutableLiveData<Map<Integer, ? extends String>> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66517);
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }
}
