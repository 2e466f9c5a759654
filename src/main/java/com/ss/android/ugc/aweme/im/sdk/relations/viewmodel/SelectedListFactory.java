/*
 * Builds an empty MutableLiveData for the invite-mode selected list. RelationMemberListViewModel
 * passes the single INSTANCE to LazyKt.lazy, so the holder is created on the first
 * getSelectedListData() call and then reused for the view model's lifetime.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedListFactory extends Lambda<MutableLiveData<List<? extends IMContact>>> implements Function0<MutableLiveData<List<? extends IMContact>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SelectedListFactory INSTANCE = new SelectedListFactory();

    @Override
    public final MutableLiveData<List<? extends IMContact>> invoke() {
        // A supported PatchProxy result is returned in place of the new holder, whose value stays
        // null until a list is set or posted.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27295);
        if (proxy.isSupported) {
            return (MutableLiveData) proxy.result;
        }
        return new MutableLiveData<>();
    }

    public SelectedListFactory() {
        super(0);
    }
}
