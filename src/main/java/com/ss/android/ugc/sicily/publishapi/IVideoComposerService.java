/*
 * Preview and silent publish operations on a PublishBuilder that report through Kotlin Function1
 * callbacks: an Intent for both, plus a String for silentPublish. DefaultVideoComposerService
 * invokes none of them.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IVideoComposerService {
    void preview(Activity activity, PublishBuilder publishBuilder, Function1<? super Intent, Unit> intentCallback);

    void silentPublish(Activity activity, PublishBuilder publishBuilder, Function1<? super Intent, Unit> intentCallback, Function1<? super String, Unit> textCallback);
}
