/*
 * Collects the configs for each container bid and for the kit's own bid from the service registry.
 * It then merges their params, global props, extras, load listeners and Lynx clients into the
 * lists and maps held here. configureParams reads bidConfigs and bidConfig, so it only sees
 * configs that configure has already filled in. At the end, the session's load listeners are
 * replaced with the configurator's own list.
 */
package com.bytedance.ies.bullet.kit.lynx;

import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.core.KitConfigurator;
import com.bytedance.ies.bullet.core.LoadEventListener;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.kit.lynx.config.BidConfig;
import com.bytedance.ies.bullet.service.base.impl.ServiceRegistry;
import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/*
 Merges the bid configs of the container's bids and of this kit's own bid
 into params, global props, extras, load listeners and Lynx clients.
*/

@Metadata
public final class LynxKitConfigurator extends KitConfigurator {

  /**
   * The lists are appended to on each configure call and are never cleared here.
   */
  public final List<BidConfig> bidConfigs = new ArrayList();
  public BidConfig bidConfig;
  public final List<Object> globalParams = new ArrayList();
  public final List<Object> extraParams = new ArrayList();
  public final List<BulletLifecycle> lynxClients = new ArrayList();

  @Override
  public void configureParams(ServiceContainer container) {
    super.configureParams(container);

    // The local named extraParams is the mutable map from getParams, not the extraParams field.
    // Later putAll calls overwrite earlier keys, so if a container bid sets a to 1 and the own bid
    // sets a to 2, a ends as 2.
    Map<String, Object> extraParams = getParams();
    for (BidConfig config : bidConfigs) {
      Map<String, Object> params = config.getParams(container);
      if (params != null) {
        extraParams.putAll(params);
      }
    }
    // 用户Param优先级最高
    BidConfig userParams = bidConfig;
    if (userParams != null) {
      Map<String, Object> params = userParams.getParams(container);
      if (params != null) {
        extraParams.putAll(params);
      }
    }
  }

  @Override
  public void configure(BulletSession session,
                List<String> containerBids, ServiceContainer container) {
    super.configure(session, containerBids, container);

    for (String it : containerBids) {
      BidConfig config = ServiceRegistry.getInstance().get(it, BidConfig.class);
      if (config != null) {
        // A container bid equal to the kit's own bid is skipped here, because the own bid is
        // applied separately afterwards and would otherwise be merged twice.
        if (!Intrinsics.areEqual(config.getBid(), getBid())) {
          bidConfigs.add(config);
        }
      }
    }

    bidConfig = ServiceRegistry.getInstance().get(getBid(), BidConfig.class);

    // Global props from default_bid go in first, ahead of every other bid's props, unless the
    // kit's own bid is default_bid itself.
    if (!Intrinsics.areEqual("default_bid", getBid())) {
      BidConfig defaultConfig = ServiceRegistry.getInstance().get("default_bid", BidConfig.class);
      if (defaultConfig != null) {
        List<Object> defaultGlobalProps = defaultConfig.getGlobalProps(container);
        if (defaultGlobalProps != null) {
          globalParams.addAll(defaultGlobalProps);
        }
      }
    }

    // Container bids are merged before the own bid, so each list keeps that order: container
    // entries first, then the own bid's entries.
    for (BidConfig value : bidConfigs) {
      BulletLifecycle client = value.getLynxClient(container);
      if (client != null) {
        lynxClients.add(client);
      }
      List<Object> globalProps = value.getGlobalProps(container);
      if (globalProps != null) {
        globalParams.addAll(globalProps);
      }
      List<Object> extras = value.getExtraParams(container);
      if (extras != null) {
        extraParams.addAll(extras);
      }
      LoadEventListener loadEventListener = value.getLoadEventListener(container);
      if (loadEventListener != null) {
        getLoadEventListeners().add(loadEventListener);
      }
    }


    BidConfig BulletSessionBidConfig = bidConfig;
    if (BulletSessionBidConfig != null) {
      BulletLifecycle client = BulletSessionBidConfig.getLynxClient(container);
      if (client != null) {
        lynxClients.add(client);
      }
      List<Object> globalProps = BulletSessionBidConfig.getGlobalProps(container);
      if (globalProps != null) {
        globalParams.addAll(globalProps);
      }
      List<Object> extras = BulletSessionBidConfig.getExtraParams(container);
      if (extras != null) {
        extraParams.addAll(extras);
      }
      LoadEventListener loadEventListener = BulletSessionBidConfig.getLoadEventListener(container);
      if (loadEventListener != null) {
        getLoadEventListeners().add(loadEventListener);
      }
    }

    // This covers every listener gathered so far, including any added by the superclass and by the
    // bid configs above. Their clients follow the bid clients in lynxClients.
    for (LoadEventListener loadListener : getLoadEventListeners()) {
      BulletLifecycle client = loadListener.getLynxClient();
      if (client != null) {
        lynxClients.add(client);
      }
    }

    LoadEventListener loadListener = session.loadListener;
    if (loadListener != null) {
      BulletLifecycle sessionClient = loadListener.getLynxClient();
      if (sessionClient != null) {
        lynxClients.add(sessionClient);
      }
    }

    // A BulletLifecycle registered in the container is added last. A raw list is used because
    // container.get returns Object here.
    Object client = container.get(BulletLifecycle.class);
    if (client != null) {
      ((List) lynxClients).add(client);
    }

    // finishConfigure runs only after all clients, props and listeners have been collected.
    finishConfigure(container);

    // The session's existing listeners are cleared first, so afterwards the session holds exactly
    // the configurator's listener list.
    session.loadListeners.clear();
    session.setLoadListeners(getLoadEventListeners());
  }
}
