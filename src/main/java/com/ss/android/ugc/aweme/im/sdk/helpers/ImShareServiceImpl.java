/*
 * Implements the share service. Sharing to contacts sends the share package to the given contacts
 * through ShareMessageSender. Registering a share panel config runs the proxy check and nothing
 * else.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.service.service.IImShareService;
import com.ss.android.ugc.aweme.im.service.share.SharePanelConfig;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImShareServiceImpl implements IImShareService {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public void registerShareCallback(SharePanelConfig sharePanelConfig) {
    if (PatchProxy.proxy(new Object[] { sharePanelConfig }, this, changeQuickRedirect, false, 27813).isSupported)
      return; 
  }
  
  @Override
  public void shareToContacts(SharePackage sharePackage, List<IMContact> contacts) {
    if (PatchProxy.proxy(new Object[] { sharePackage, contacts }, this, changeQuickRedirect, false, 27811).isSupported)
      return; 
    // Passes null for the second, fourth and fifth parameters of send; only the contacts and the
    // share package are supplied.
    ShareMessageSender.send(contacts, null, sharePackage, null, null);
  }
}
