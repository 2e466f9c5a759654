package com.ss.android.ugc.aweme.im.saas.host_interface;

/**
 * IM SaaS 的实现入口，宿主只依赖本接口，实现类按名字加载
 */
public interface IDouyinIMProvider {

  String IMPL_CLASS = "com.ss.android.ugc.aweme.im.saas.DouyinIMProvider";

  IDouyinIm getDouyinIm();

  /**
   * Returns null when the implementation is not packaged or fails to load.
   */
  static IDouyinIm getDouyinImSafely() {
    try {
      Object provider = Class.forName(IMPL_CLASS).newInstance();
      return ((IDouyinIMProvider) provider).getDouyinIm();
    } catch (Throwable throwable) {
      return null;
    }
  }
}
