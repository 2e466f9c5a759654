/*
 * Answers "x.canIUse" by looking the queried method name up in the bridge registry under a tag
 * taken from the host context's TagProvider. Annotated methods are checked first, and their
 * parameter names come from a ParamNames annotation on a field of the class's superclass.
 * Otherwise the plain method map decides availability and fills the name lists from instances of
 * the method's model classes. When neither registry map exists, the method is reported
 * unavailable. Any throwable, including checked reflection exceptions, propagates to the caller
 * unchecked.
 */
package com.bytedance.ies.xbridge.method.impl;

import com.bytedance.ies.xbridge.AnnotatedParams;
import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeRegistry;
import com.bytedance.ies.xbridge.annotation.ParamNames;
import com.bytedance.ies.xbridge.method.base.CanIUseMethodBase;
import com.bytedance.ies.xbridge.method.model.CanIUseParams;
import com.bytedance.ies.xbridge.method.model.MethodParams;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;
import com.bytedance.ies.xbridge.model.results.ParamModel;
import com.bytedance.ies.xbridge.api.TagProvider;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;

@Metadata
public final class CanIUseMethod extends CanIUseMethodBase {
    @Override
    public void handle(MethodParams methodParams, CanIUseCallback canIUseCallback, BridgeContext bridgeContext) {
        try {
            String canIUseMethod = methodParams.getMethod();
            TagProvider tagProvider;
            String tag;
            HostContextModel hostContextModel = this.context;
            // Any null link in the chain falls back to the tag "DEFAULT": no host context, no
            // TagProvider service, or a null tag.
            if (hostContextModel == null || (tagProvider = hostContextModel.getService(TagProvider.class)) == null || (tag = tagProvider.getTag()) == null) {
                tag = "DEFAULT";
            }
            // Both maps are fetched for the same context and tag, and either may be null.
            Map methodMap = BridgeRegistry.Companion.getMethods(bridgeContext, tag);
            Map annotatedMethodsMap = BridgeRegistry.getAnnotatedMethods(bridgeContext, tag);
            // Annotated entries take precedence, so a name present in both maps is answered only
            // from the annotations.
            if (annotatedMethodsMap != null && annotatedMethodsMap.containsKey(canIUseMethod)) {
                CanIUseParams result = new CanIUseParams();
                result.isAvailable = true;
                Class cls = (Class) annotatedMethodsMap.get(canIUseMethod);
                if (cls != null) {
                    try {
                        // the parameter names are declared on an annotated field of the method's superclass
                        Field paramField = null;
                        // Instantiates the class through its no-argument constructor and scans
                        // only the fields declared directly on its superclass; the first field
                        // carrying ParamNames wins.
                        for (Field it : ((AnnotatedParams) cls.newInstance()).getClass().getSuperclass().getDeclaredFields()) {
                            if (it.isAnnotationPresent(ParamNames.class)) {
                                paramField = it;
                                break;
                            }
                        }
                        if (paramField != null) {
                            paramField.setAccessible(true);
                        }
                        if (paramField != null && paramField.isAnnotationPresent(ParamNames.class)) {
                            ParamNames paramNames = paramField.getAnnotation(ParamNames.class);
                            // The annotation's names fill params and its aliases fill results;
                            // without such a field both stay the empty lists CanIUseParams starts
                            // with.
                            result.setParams(ArraysKt.asList(paramNames.names()));
                            result.setResults(ArraysKt.asList(paramNames.aliases()));
                        }
                    } catch (Exception unused) {
                        // reflection failures still report the method as available
                    }
                    // Mask 2 with a null msg sends an empty message alongside the
                    // availability-true result.
                    CanIUseCallback.DefaultImpls.onSuccess$default(canIUseCallback, result, null, 2, null);
                }
                return;
            } else if (methodMap != null) {
                CanIUseParams result2 = new CanIUseParams();
                // Availability is key presence; e.g. querying an unregistered name gives false,
                // and since get then returns null, params and results stay empty.
                result2.isAvailable = methodMap.containsKey(canIUseMethod);
                Class cls2 = (Class) methodMap.get(canIUseMethod);
                if (cls2 != null) {
                    // A separate instance of the method class is created for each model type: the
                    // result model's names go into params and the param model's names go into
                    // results.
                    Class<?> resultModelType = ((BridgeMethod) cls2.newInstance()).getResultModelType();
                    if (resultModelType != null) {
                        result2.setParams(((BaseParamModel) resultModelType.newInstance()).getNames());
                    }
                    Class<?> paramModelType = ((BridgeMethod) cls2.newInstance()).getParamModelType();
                    if (paramModelType != null) {
                        result2.setResults(((ParamModel) paramModelType.newInstance()).getNames());
                    }
                }
                CanIUseCallback.DefaultImpls.onSuccess$default(canIUseCallback, result2, null, 2, null);
                return;
            } else {
                // Reached only when the annotated map lacks the name and the plain method map is
                // null.
                CanIUseParams result3 = new CanIUseParams();
                result3.isAvailable = false;
                CanIUseCallback.DefaultImpls.onSuccess$default(canIUseCallback, result3, null, 2, null);
                return;
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it only gives the catch block
            // a terminating statement.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // whether checked or not.
        throw (T) thrown;
    }
}
