/*
 * Abstract service bound to a SandboxAppContext. Subclasses answer four yes/no rendering
 * questions; the base class keeps no state and passes the context to ContextService.
 */
package com.bytedance.bdp.appbase.service.protocol.render;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

@Metadata
public abstract class RenderService extends ContextService<SandboxAppContext> {
  public abstract boolean isRenderInBrowser();

  public abstract boolean useTextureViewCanvas();

  public abstract boolean useWebLivePlayer();

  public abstract boolean useWebVideo();

  public RenderService(SandboxAppContext sandboxAppContext) {
    super(sandboxAppContext);
  }
}
