/*
 * Stateless singleton Observer whose callbacks do nothing; NoticeDetailFragment attaches it to a
 * LiveData whose values it never uses.
 */
package com.ss.android.ugc.sicily.message.notice;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;

import kotlin.Metadata;

// Observer that ignores every change it receives.
@Metadata
public final class NoopObserver<T> implements Observer {
    public static final NoopObserver INSTANCE = new NoopObserver<>();

    @Override
    public void onChanged(Object value) {
    }

    public final void onNoticeChanged(BaseNoticeStructV2 it) {
    }
}
