package com.ss.android.ugc.aweme.im.sdk.helpers;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareHelper;
import com.ss.android.ugc.aweme.im.service.service.IImRelationService;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Passes loaded recent contacts to the listener, filtered by ShareHelper.filterContacts. The finished
 * flag is not consulted.
 */
@Metadata
public final class RecentContactLoadCallback extends Lambda implements Function2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final IImRelationService.RelationLoadListener listener;

  @Override
  public Object invoke(Object contacts, Object finished) {
    invoke((List<IMContact>) contacts, ((Boolean) finished).booleanValue());
    return Unit.INSTANCE;
  }
  
  public final void invoke(List<IMContact> contacts, boolean finished) {
    if (PatchProxy.proxy(new Object[] { contacts, Byte.valueOf(finished ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 27773).isSupported)
      return; 
    // A list holding only the current user counts as no recent contacts
    if (contacts.size() == 1 && contacts.get(0) instanceof IMUser) {
      IMContact contact = contacts.get(0);
      // TextUtils.equals also returns true when both ids are null, so that case also yields the
      // empty list.
      if (TextUtils.equals(((IMUser)contact).getUid(), AccountServices.getUserService().getCurUserId())) {
        this.listener.authSuccess(new ArrayList());
        return;
      } 
    } 
    IImRelationService.RelationLoadListener relationLoadListener = this.listener;
    // Any other list, including an empty one, is forwarded without nulls, repeats and invalid users.
    relationLoadListener.authSuccess(ShareHelper.INSTANCE.filterContacts(contacts));
  }

  public RecentContactLoadCallback(IImRelationService.RelationLoadListener listener) {
    super(2);
    this.listener = listener;
  }
}
