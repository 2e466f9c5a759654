/*
 * Pairs the set of service classes a request needs with its ServicesListener.
 */
package com.bytedance.ug.sdk.g.service;

import java.util.Set;

/**
 * <p>
 * {@link ServiceManager}的一个service请求
 */
public final class ServiceRequest {

    public Set<Class<? extends Service2>> requiredServices;
    public ServicesListener listener;

}
