/*
 * Abstract contract for handing out int request IDs bound to a sandboxed app context. How IDs are
 * numbered, and whether they are unique, is left to the subclass.
 */
package com.bytedance.bdp.appbase.service.protocol.identifier;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

@Metadata
public abstract class IdentifierService extends ContextService<SandboxAppContext> {
    /**
     * Only passes the context to ContextService.
     */
    public IdentifierService(SandboxAppContext context) {
        super(context);
    }

    /**
     * 获取一个requestID
     */
    public abstract int getRequestIdentifyId();


}
