package com.bytedance.ies.bullet.service.base.api;

/**
 * Parent of every service kept in the ServiceCenter.
 */
public interface IBaseService {
    /**
     * The biz id of the bundle the service is kept in.
     */
    void setBid(String bid);
}
