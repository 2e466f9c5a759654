/*
 * Holds the Application, a bid that starts as "default_bid" and a BulletOptions that starts with
 * its default values. The application is fixed at construction, while bid and options can be
 * replaced through the setters.
 */
package com.bytedance.ies.bullet.core.config;

import android.app.Application;

import kotlin.Metadata;

@Metadata
public final class BulletConfig {
    public String bid;
    public BulletOptions options;
    public final Application application;

    public BulletConfig(Application application) {

        this.application = application;
        this.bid = "default_bid";
        this.options = new BulletOptions();
    }

    public final void setBid(String bid) {

        this.bid = bid;
    }

    public final void setOptions(BulletOptions options) {

        this.options = options;
    }
}
