/*
 * Generic base for typed bridge handlers, with input bounded to XBaseParamModel and output to
 * XBaseResultModel. It keeps a host context for service lookup and takes its method info from the
 * AnnotatedParams default.
 */
package com.bytedance.ies.xbridge.handler;

import com.bytedance.ies.xbridge.AnnotatedParams;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.bytedance.ies.xbridge.model.idl.XBaseParamModel;
import com.bytedance.ies.xbridge.model.idl.XBaseResultModel;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public abstract class BaseTypedHandler<INPUT extends XBaseParamModel, OUTPUT extends XBaseResultModel> implements AnnotatedParams {
    /**
     * Null until assigned; getService then returns null instead of looking anything up.
     */
    public HostContextModel context;

    @Nullable
    public <T> T getService(@NotNull Class<T> serviceClass) {
        HostContextModel contextModel = context;
        return contextModel != null ? contextModel.getService(serviceClass) : null;
    }

    @NotNull
    @Override
    public BridgeMethodInfo getInfo() {
        return AnnotatedParams.DefaultImpls.getInfo(this);
    }
}
