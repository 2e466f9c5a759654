/*
 * The factories fill items either from a list together with StickerParams, or from a single
 * mention or hashtag together with a DismissListener. onCreateView then builds one padded text row
 * per non-null item, labelled by titleOf, in the order of items. Each row's click runs open and
 * then dismisses the sheet.
 */
package com.ss.android.ugc.sicily.sticker.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.HashTagStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.MentionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextInteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextInteractionType;
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the users and topics of a sticker, one row each. A tap on a row opens
 * the user's profile or the topic page and closes the sheet; closing it in any way tells the
 * DismissListener.
 */
public class StickerDialogFragment extends BottomSheetDialogFragment {
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Only the single-mention and single-hashtag factories set this; the list factory leaves it
     * null, so no callback runs on dismiss.
     */
    public DismissListener dismissListener;
    /**
     * Owned by the fragment: the factories copy entries in, so later changes to the caller's list
     * are not seen here.
     */
    public final List<TextInteractionStickerStruct> items = new ArrayList<>();
    public StickerParams params;

    /**
     * A null list gives an empty sheet with no rows.
     */
    public static StickerDialogFragment newInstance(List<TextInteractionStickerStruct> items, StickerParams params) {
        StickerDialogFragment fragment = new StickerDialogFragment();
        if (items != null) {
            fragment.items.addAll(items);
        }
        fragment.params = params;
        return fragment;
    }

    /**
     * Wraps the mention in a new struct typed as a mention, so that titleOf and open take the
     * mention branch.
     */
    public static StickerDialogFragment newInstance(MentionStickerStruct mention, DismissListener listener) {
        StickerDialogFragment fragment = new StickerDialogFragment();
        TextInteractionStickerStruct item = new TextInteractionStickerStruct();
        item.setType(TextInteractionType.TEXT_INTERACTION_MENTION);
        item.setMentionInfo(mention);
        fragment.items.add(item);
        fragment.dismissListener = listener;
        return fragment;
    }

    /**
     * Works like the mention factory, but the struct is typed as a hashtag.
     */
    public static StickerDialogFragment newInstance(HashTagStickerStruct hashtag, DismissListener listener) {
        StickerDialogFragment fragment = new StickerDialogFragment();
        TextInteractionStickerStruct item = new TextInteractionStickerStruct();
        item.setType(TextInteractionType.TEXT_INTERACTION_HASHTAG);
        item.setHashtagInfo(hashtag);
        fragment.items.add(item);
        fragment.dismissListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels and truncated: at density 2.75 this is 44 px, applied on all
        // four sides of each row.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (final TextInteractionStickerStruct item : this.items) {
            // Null entries produce no row.
            if (item == null) {
                continue;
            }
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(15.0f);
            row.setText(titleOf(item));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(v.getContext(), item);
                    // Dismisses even after the host state has been saved, a case in which a plain
                    // dismiss throws.
                    dismissAllowingStateLoss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    /**
     * Any type other than hashtag is labelled as a mention; a missing struct or name leaves just
     * "#" or "@".
     */
    private static String titleOf(TextInteractionStickerStruct item) {
        if (item.getType() == TextInteractionType.TEXT_INTERACTION_HASHTAG) {
            HashTagStickerStruct hashtag = item.getHashtagInfo();
            return "#" + (hashtag != null && hashtag.getHashtagName() != null ? hashtag.getHashtagName() : "");
        }
        MentionStickerStruct mention = item.getMentionInfo();
        return "@" + (mention != null && mention.getUserName() != null ? mention.getUserName() : "");
    }

    /**
     * Taps with missing data do nothing: a hashtag needs its struct and a mention needs a user id,
     * while the sec uid may be null and is passed on as it is.
     */
    private static void open(Context context, TextInteractionStickerStruct item) {
        if (item.getType() == TextInteractionType.TEXT_INTERACTION_HASHTAG) {
            HashTagStickerStruct hashtag = item.getHashtagInfo();
            if (hashtag != null) {
                new CombinePageBuilder(context, true).withId(hashtag.getHashtagId()).withName(hashtag.getHashtagName()).open(null, null);
            }
            return;
        }
        MentionStickerStruct mention = item.getMentionInfo();
        if (mention != null && mention.getUserId() != null) {
            ProfileServiceProxy.instance.gotoProfile(context, mention.getUserId(), mention.getSecUid(), null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether from a row tap, a swipe or the back key, and reports
        // it after the base class has handled it.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismissed();
        }
    }
}
