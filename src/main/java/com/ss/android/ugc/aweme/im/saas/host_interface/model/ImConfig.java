/*
 * Defines an options object of five boolean flags that can only be created through the nested
 * builder, because the constructor is private. showNotice and needInitLighten default to true; the
 * other three default to false. Each builder setter first hands the call to PatchProxy and returns
 * the patch's result when one is installed. Otherwise it writes the flag into one shared ImConfig
 * and returns the builder for chaining.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ImConfig {
  public boolean hideImSwitch;
  public boolean ignoreTeenMode;
  public boolean needInitAppLog;
  /**
   * This flag and needInitLighten start as true; a builder must pass false explicitly to turn them
   * off.
   */
  public boolean showNotice = true;
  public boolean needInitLighten = true;

  public boolean getIgnoreTeenMode() {
    return ignoreTeenMode;
  }

  public boolean getNeedInitAppLog() {
    return needInitAppLog;
  }

  public boolean getShowNotice() {
    return showNotice;
  }

  public boolean isHideImSwitch() {
    return hideImSwitch;
  }

  public boolean isNeedInitLighten() {
    return needInitLighten;
  }

  /**
   * The private constructor forces all creation through ImConfigBuilder.
   */
  private ImConfig() {
  }

  public static class ImConfigBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per builder; every setter mutates this same instance.
     */
    public ImConfig config = new ImConfig();

    public ImConfigBuilder setIgnoreTeenMode(boolean ignoreTeenMode) {
      // The boolean is packed as a Byte, 1 for true and 0 for false, because the proxy takes an
      // Object array.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(ignoreTeenMode ? (byte) 1 : (byte) 0)},
          this, changeQuickRedirect, false, 9960);
      if (result.isSupported) {
        return (ImConfigBuilder) result.result;
      }
      config.ignoreTeenMode = ignoreTeenMode;
      return this;
    }

    public ImConfigBuilder setNeedInitAppLog(boolean needInitAppLog) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(needInitAppLog ? (byte) 1 : (byte) 0)},
          this, changeQuickRedirect, false, 9959);
      if (result.isSupported) {
        return (ImConfigBuilder) result.result;
      }
      config.needInitAppLog = needInitAppLog;
      return this;
    }

    public ImConfigBuilder setHideImSwitch(boolean hideImSwitch) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hideImSwitch ? (byte) 1 : (byte) 0)},
          this, changeQuickRedirect, false, 9961);
      if (result.isSupported) {
        return (ImConfigBuilder) result.result;
      }
      config.hideImSwitch = hideImSwitch;
      return this;
    }

    public ImConfigBuilder setShowNotice(boolean showNotice) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(showNotice ? (byte) 1 : (byte) 0)},
          this, changeQuickRedirect, false, 9962);
      if (result.isSupported) {
        return (ImConfigBuilder) result.result;
      }
      config.showNotice = showNotice;
      return this;
    }

    public ImConfigBuilder setNeedInitLighten(boolean needInitLighten) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(needInitLighten ? (byte) 1 : (byte) 0)},
          this, changeQuickRedirect, false, 9963);
      if (result.isSupported) {
        return (ImConfigBuilder) result.result;
      }
      config.needInitLighten = needInitLighten;
      return this;
    }

    /**
     * Returns the builder's live instance, not a copy, so setters called after build still change
     * the returned config, and repeated builds return the same object.
     */
    public ImConfig build() {
      return config;
    }
  }
}
