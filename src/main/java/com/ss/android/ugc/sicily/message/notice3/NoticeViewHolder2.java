/*
 * Shows one notice row in a RecyclerView: title, formatted time, expandable content text and a
 * nested list of schema entries. onBind stores the notice, fills the views and builds the schema
 * list from the main schema plus any other schemas. bindSchemas keeps only entries with a
 * non-empty URL and hides the nested list when none remain. A click on the content container
 * expands collapsed text first and otherwise forwards to the item view, whose listener shows an
 * unavailable tip only while the schema list is visible. onRecycle stores the expanded flag
 * against the notice in the shared NoticeStateViewModel, and onBind reads it back.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.ItemBinder;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager;
import com.ss.android.ugc.sicily.common.ui.text.ClickableSpanMovementMethod;
import com.ss.android.ugc.sicily.common.ui.text.ExpandMentionTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.GeneralNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeSchemaStruct;
import com.ss.android.ugc.sicily.message.avatar.NoticeAdapter;
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator;
import com.ss.android.ugc.sicily.message.notice2.NoticeTimeFormatter;
import com.ss.android.ugc.sicily.message.notice4.NoticeStateViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class NoticeViewHolder2 extends RecyclerView.ViewHolder implements ItemBinder<BaseNoticeStructV2> {
    public static ChangeQuickRedirect redirect;
    public final View contentContainer;
    public final ExpandMentionTextView contentView;
    public final Context context;
    /**
     * Set at the start of onBind and read by the item click listener and by onRecycle. It is null
     * until the first bind.
     */
    public BaseNoticeStructV2 notice;
    /**
     * Supplied by NoticeViewHolderFactory, which creates one pool and hands it to every holder it
     * makes, so their nested schema lists share views.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    public final RecyclerView schemaList;
    public final TextView timeView;
    public final TextView titleView;
    /**
     * Fragment-scoped view model that keeps a flag per notice while holders are reused.
     */
    public final NoticeStateViewModel viewModel;

    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 54100).isSupported) {
            return;
        }
        // Saves the current expanded state against the notice that was bound, before this holder
        // shows another item.
        this.viewModel.setItemDisabled(this.notice, this.contentView.isExpanded());
    }

    private final void bindSchemas(List<NoticeSchemaStruct> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, redirect, false, 54099).isSupported) {
            return;
        }
        // Null or empty input hides the nested list and leaves any earlier adapter as it was.
        if (list == null || list.isEmpty()) {
            this.schemaList.setVisibility(View.GONE);
            return;
        }
        // Drops entries whose URL is null or empty. Example: [main with empty URL, other with a
        // URL] leaves only the other entry.
        Collection collection = new ArrayList();
        for (Object obj : list) {
            CharSequence url = ((NoticeSchemaStruct) obj).getUrl();
            if (!(url == null || url.length() == 0)) {
                collection.add(obj);
            }
        }
        List validSchemas = (List) collection;
        if (validSchemas.isEmpty()) {
            this.schemaList.setVisibility(View.GONE);
            return;
        }
        this.schemaList.setVisibility(View.VISIBLE);
        // An existing NoticeAdapter is reused through setItems. A missing or different adapter
        // leads to a new NoticeAdapter, and the shared pool and a vertical layout manager are set
        // up at the same time.
        RecyclerView.Adapter<?> adapter = this.schemaList.getAdapter();
        if (!(adapter instanceof NoticeAdapter)) {
            adapter = null;
        }
        NoticeAdapter currentAdapter = (NoticeAdapter) adapter;
        if (currentAdapter != null) {
            currentAdapter.setItems(validSchemas);
        } else {
            NoticeAdapter noticeAdapter = new NoticeAdapter(validSchemas);
            this.schemaList.setRecycledViewPool(this.recycledViewPool);
            this.schemaList.setAdapter(noticeAdapter);
            this.schemaList.setLayoutManager(new WrapLinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        }
    }

    public NoticeViewHolder2(ViewGroup viewGroup, ViewModelHolder viewModelHolder, RecyclerView.RecycledViewPool recycledViewPool) {
        super(ViewUtilsKt.inflate2(viewGroup, R.layout.item_notice_2));
        this.recycledViewPool = recycledViewPool;
        this.titleView = (TextView) this.itemView.findViewById(R.id.content_title);
        this.timeView = (TextView) this.itemView.findViewById(R.id.timeText);
        this.contentContainer = this.itemView.findViewById(R.id.containter);
        this.contentView = (ExpandMentionTextView) this.itemView.findViewById(R.id.content_text);
        this.schemaList = (RecyclerView) this.itemView.findViewById(R.id.schemaList);
        this.context = this.itemView.getContext();
        this.viewModel = viewModelHolder.getFragmentViewModel(NoticeStateViewModel.class);
        // setBreakStrategy exists only from API 23. The value 0 is Android's simple break
        // strategy.
        if (Build.VERSION.SDK_INT >= 23) {
            this.contentView.setBreakStrategy(0);
        }
        this.contentView.setJustSpanClick(true);
        this.contentView.setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
        ViewClickKt.setDebouncedClickListener$default(this.contentContainer, null, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 54096).isSupported) {
                    return;
                }
                // A collapsed text expands first; otherwise the click goes to the whole item
                if (NoticeViewHolder2.this.contentView.getCanExpand() && !NoticeViewHolder2.this.contentView.isExpanded()) {
                    NoticeViewHolder2.this.contentView.expandText();
                    return;
                }
                // Forwards the tap to the item view's listener registered below, so both click
                // paths end in one handler.
                NoticeViewHolder2.this.itemView.performClick();
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(this.itemView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 54097).isSupported) {
                    return;
                }
                // Nothing happens while the schema list is hidden, that is, when no schema had a
                // usable URL.
                if (NoticeViewHolder2.this.schemaList.getVisibility() != View.VISIBLE) {
                    return;
                }
                Context context = NoticeViewHolder2.this.context;
                BaseNoticeStructV2 notice = NoticeViewHolder2.this.notice;
                GeneralNoticeStruct generalNotice;
                String schemaUrl;
                // Falls back to a null URL when no notice is bound yet or the notice has no
                // general notice.
                if (notice != null && (generalNotice = notice.getGeneralNotice()) != null) {
                    schemaUrl = generalNotice.getSchemaUrl();
                } else {
                    schemaUrl = null;
                }
                NoticeNavigator.INSTANCE.showUnavailableTip(context, schemaUrl);
            }
        }, 1, null);
    }

    @Override
    public void onBind(BaseNoticeStructV2 baseNoticeStructV2, int position, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2, new Integer(position), list}, this, redirect, false, 54098).isSupported) {
            return;
        }
        this.notice = baseNoticeStructV2;
        GeneralNoticeStruct generalNotice = baseNoticeStructV2.getGeneralNotice();
        this.titleView.setText(generalNotice != null ? generalNotice.getTitle() : null);
        // The multiplication by 1000L is done in long arithmetic. Example: 5 becomes 5000.
        this.timeView.setText(NoticeTimeFormatter.formatNoticeTime(this.context, baseNoticeStructV2.getCreateTime() * 1000L));
        boolean isItemDisabled = this.viewModel.isItemDisabled(baseNoticeStructV2);
        // Restores the expand state saved in onRecycle before the new text is set.
        this.contentView.resetView(isItemDisabled);
        ExpandMentionTextView expandMentionTextView = this.contentView;
        expandMentionTextView.setText(generalNotice != null ? generalNotice.getContent() : null);
        String schemaText = generalNotice != null ? generalNotice.getSchemaText() : null;
        // The main schema always comes first, even when its text and URL are null. bindSchemas
        // removes it later if its URL is empty.
        List<NoticeSchemaStruct> schemas = CollectionsKt.mutableListOf(new NoticeSchemaStruct[]{new NoticeSchemaStruct(schemaText, generalNotice != null ? generalNotice.getSchemaUrl() : null)});
        if (generalNotice != null) {
            // Other schemas follow the main one in their given order. A null list adds nothing.
            List<NoticeSchemaStruct> otherSchemaStructs = generalNotice.getOtherSchemaStructs();
            if (otherSchemaStructs != null) {
                schemas.addAll(otherSchemaStructs);
            }
        }
        bindSchemas(schemas);
    }
}
