/*
 * Keeps one process-wide pair of crowd collection managers, for wifi and GPS, and starts or stops
 * them together. registerCollectManager must run first: it takes the context from
 * BDLocationConfig, builds both managers, lists them and sets mRegister. Until then, start and
 * stop calls only log and return.
 */
package com.bytedance.bdlocation.service;

import android.content.Context;

import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.module.gps.GpsCollectionManager;
import com.bytedance.bdlocation.module.listener.ICollectManager;
import com.bytedance.bdlocation.module.wifi.WifiCollectionManager;

import java.util.ArrayList;
import java.util.List;

public class CrowdCollectManagers {

    public static CrowdCollectManagers sInstance = null;
    public final List<ICollectManager> mCollectManagers = new ArrayList<>();
    public Context mContext;
    public ICollectManager mWifiCollectionManager;
    public ICollectManager mGpsCollectionManager;
    public boolean mRegister;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two racing threads
     * from each creating one.
     */
    public static CrowdCollectManagers getInstance() {
        if (sInstance == null) {
            synchronized (CrowdCollectManagers.class) {
                if (sInstance == null) {
                    sInstance = new CrowdCollectManagers();
                }
            }
        }
        return sInstance;
    }

    public void startCollectTasks() {
        if (!mRegister) {
            Logger.i("collect manager not register");
            return;
        }

        Logger.i("startCollectTasks");
        // Runs in list order, wifi first and then GPS, as added during registration.
        for (ICollectManager collectManager : mCollectManagers) {
            collectManager.startCollect();
        }
    }

    public void stopCollectTasks() {
        if (!mRegister) {
            Logger.i("collect manager not register");
            return;
        }

        Logger.i("stopCollectTasks");
        for (ICollectManager collectManager : mCollectManagers) {
            collectManager.stop();
        }
    }

    public void registerCollectManager() {
        // Registration happens once; any repeat call only logs.
        if(mRegister){
            Logger.i("collect manager already register");
            return;
        }

        Logger.i("register collect manager");
        try {
            // With no context yet, nothing is built and mRegister stays false, so a later call can
            // retry.
            if (BDLocationConfig.getContext() != null) {
                this.mContext = BDLocationConfig.getContext();

                mWifiCollectionManager = new WifiCollectionManager(mContext, 0);
                mGpsCollectionManager = new GpsCollectionManager(mContext, 0);

                mCollectManagers.add(mWifiCollectionManager);
                mCollectManagers.add(mGpsCollectionManager);

                mRegister = true;
            }
        } catch (Exception e) {
            // The failure is logged and not rethrown, and mRegister keeps its earlier value.
            Logger.e("register collect manager error", e);
        }
    }
}
