package com.bytedance.ies.bullet.service.base;

/**
 * How pre-rendering runs: the size pages are laid out at, the uri resolver and the listener.
 */
public interface IPreRenderConfig {
    int getWidth();

    int getHeight();

    UriResolver getUriResolver();

    PreRenderListener getListener();
}
