package com.bytedance.ies.xelement.resource;

import java.io.InputStream;

/**
 * Lets the host supply the stream of a resource URL itself (with its own headers or cache).
 */
public interface LoaderConfig {
    InputStream openStream(String url) throws Exception;
}
