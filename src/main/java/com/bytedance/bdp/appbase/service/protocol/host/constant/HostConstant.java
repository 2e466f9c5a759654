/*
 * Namespace of nested singleton holders for host constants. Each class exposes only an eagerly
 * created INSTANCE and declares no constant values.
 */
package com.bytedance.bdp.appbase.service.protocol.host.constant;

import kotlin.Metadata;

/**
 * 宿主常量
 */
@Metadata
public final class HostConstant {

    /**
     * Created when the class loads, in the style of a Kotlin object.
     */
    public static final HostConstant INSTANCE = new HostConstant();


    /** 开启参数常量 */
    @Metadata
    public static final class OpenMiniAppParams {
        public static final OpenMiniAppParams INSTANCE = new OpenMiniAppParams();
        /**
         * Nested under OpenMiniAppParams, so it is reached as
         * HostConstant.OpenMiniAppParams.ToolbarStyle.
         */
        @Metadata
        public static final class ToolbarStyle {
            public static final ToolbarStyle INSTANCE = new ToolbarStyle();
        }

    }

}
