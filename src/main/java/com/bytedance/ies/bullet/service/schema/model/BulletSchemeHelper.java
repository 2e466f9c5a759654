package com.bytedance.ies.bullet.service.schema.model;

import android.net.Uri;

import com.bytedance.ies.bullet.service.params.BaseParam;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.bytedance.ies.bullet.service.params.ParamSource;
import com.bytedance.ies.bullet.service.uri.UriTypeTokens;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The params of a bullet schema: the base uri it is built on and the path segments appended to
 * it. Each is null until set.
 */
public final class BulletSchemeHelper extends ParamContainer {
    public final ParamSource<Uri> uri = new BaseParam<>("uri", UriTypeTokens.INSTANCE.getUriType(), null);
    public final ParamSource<List<String>> paths = new BaseParam<>("paths", UriTypeTokens.INSTANCE.getPathSegmentsType(), null);

    @Override
    public List<ParamSource<?>> getParams() {
        return CollectionsKt.listOf(this.uri, this.paths);
    }
}
