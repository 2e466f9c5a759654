/*
 * Declares an abstract service that supplies request headers, as a string-to-string map, for a
 * base app context.
 */
package com.bytedance.bdp.appbase.service.protocol.cloud;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class LiteCloudService extends ContextService<BaseAppContext> {
    public LiteCloudService(BaseAppContext context) {
        super(context);
    }

    public abstract Map<String, String> getRequestHeader();
}
