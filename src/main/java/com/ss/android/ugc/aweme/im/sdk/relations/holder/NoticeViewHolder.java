/*
 * Shows a text-only row with no action buttons for NoticeContact entries in the relation list.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.NoticeContact;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

/**
 * @Description:
 * 注意：这里是仅用来展示通知类型的文本，并没有操作按钮
 */
public final class NoticeViewHolder extends AnimatedRelationViewHolder<IMContact> {

   public static ChangeQuickRedirect changeQuickRedirect;

   public final DmtTextView noticeView = itemView.findViewById(R.id.tv_notice_text);

   /**
    * Inflates item_notice_view without attaching it, so the RecyclerView can add the row itself.
    */
   public NoticeViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_view, parent, false));
   }

   @Override
   public void bind(IMContact entity, IMContact prev, int position) {
      if (PatchProxy.proxy(new Object[]{entity, prev, position}, this, changeQuickRedirect, false, 27572).isSupported) {
         return;
      }
      // Entities of any other type leave the text untouched, so a recycled holder keeps whatever
      // it showed last.
      if (entity instanceof NoticeContact) {
         NoticeContact noticeContact = (NoticeContact) entity;
         noticeView.setText(noticeContact.getNotice());
      }
   }

}
