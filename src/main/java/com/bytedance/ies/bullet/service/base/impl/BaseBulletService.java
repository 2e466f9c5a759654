package com.bytedance.ies.bullet.service.base.impl;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

/**
 * Base of the bullet services: keeps the bid of the bundle it is registered in and finds the
 * other services of that bid in the ServiceCenter.
 */
public abstract class BaseBulletService implements IBaseService {
    public String bid = "default_bid";

    public final String getBid() {
        return this.bid;
    }

    @Override
    public void setBid(String bid) {
        this.bid = bid;
    }

    public final <T extends IBaseService> T getService(Class<T> cls) {
        return ServiceCenter.instance.get(this.bid, cls);
    }
}
