/*
 * Declares the four title bar params as BaseParam sources. Each names its schema key, the type or
 * converter it is read with, and a null default. getParams hands them to ParamContainer in a fixed
 * order.
 */
package com.bytedance.ies.bullet.service.schema.model;

import com.bytedance.ies.bullet.service.params.BaseParam;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.bytedance.ies.bullet.service.params.ParamConverters;
import com.bytedance.ies.bullet.service.params.ParamSource;
import com.bytedance.ies.bullet.service.params.ParamTypes;
import com.bytedance.ies.bullet.service.params.ThemeMode;
import com.bytedance.ies.bullet.service.params.UIColor;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The title bar params of a page, read from its schema: nav_bar_color, status_font_mode, title
 * and title_color. Each is null while the schema does not carry it.
 */
public final class TitleBarModel extends ParamContainer {
    /**
     * Both colour params share the colour registry, so a change to how it reads colours affects
     * nav_bar_color and title_color alike.
     */
    public final ParamSource<UIColor> navBarColor = new BaseParam<>("nav_bar_color", ParamConverters.INSTANCE.getColorRegistry(), null);
    /**
     * Unlike the colour params, this ThemeMode param is read with the uri registry of
     * ParamConverters.
     */
    public final ParamSource<ThemeMode> statusFontMode = new BaseParam<>("status_font_mode", ParamConverters.INSTANCE.getUriRegistry(), null);
    public final ParamSource<String> title = new BaseParam<>("title", ParamTypes.instance.getStringType(), null);
    public final ParamSource<UIColor> titleColor = new BaseParam<>("title_color", ParamConverters.INSTANCE.getColorRegistry(), null);

    @Override
    public List<ParamSource<?>> getParams() {
        // Lists all four fields; a param added as a field but left out here is not among those
        // getParams returns.
        return CollectionsKt.listOf(this.navBarColor, this.statusFontMode, this.title, this.titleColor);
    }
}
