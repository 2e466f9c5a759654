/*
 * Binds a music correction notice into a list row. bind shows one of two text views depending on
 * the item's correction level and fills it with highlighted pieces. The clickable part of those
 * pieces comes from createClickSpan, and tapping it calls the listener with the bound item and
 * this holder.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model.MusicListResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.MusicChooseCorrectTextView;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/**
 * Detail: 音乐侧的错敏提示viewHolder
 */
@Metadata
public class MusicCorrectionViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Multi-line notice, shown only when the correction level is 2.
     */
    public MusicChooseCorrectTextView correctedView;
    public final CorrectionListener listener;
    /**
     * Single-line notice, shown for every other correction level.
     */
    public MusicChooseCorrectTextView singleLineView;
    public MusicItem item;

    @Metadata
    public interface CorrectionListener {
        void onCorrectionClick(MusicItem musicItem, MusicCorrectionViewHolder musicCorrectionViewHolder);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 59232);
            if (result.isSupported) {
                return (View) result.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_choose_correction_item, viewGroup, false);
        }

        public Factory() {
        }
    }

    private final void bindCorrection(MusicListResponse.QueryCorrectInfo2 queryCorrectInfo, String str) {
    }

    /**
     * Builds a new span on each call, so each bind attaches fresh spans. A tap is forwarded only
     * when both the listener and the bound item are non-null.
     */
    public final ClickableSpan createClickSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59236);
        if (result.isSupported) {
            return (ClickableSpan) result.result;
        }
        return new ClickableSpan() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59233).isSupported) {
                    return;
                }
                if (MusicCorrectionViewHolder.this.listener != null && MusicCorrectionViewHolder.this.item != null) {
                    MusicCorrectionViewHolder.this.listener.onCorrectionClick(MusicCorrectionViewHolder.this.item, MusicCorrectionViewHolder.this);
                }
            }

            // 不调用 super，保留原有文字样式
            @Override
            public void updateDrawState(TextPaint textPaint) {
                if (PatchProxy.proxy(new Object[]{textPaint}, this, patchRedirect, false, 59234).isSupported) {
                    return;
                }
            }
        };
    }

    /**
     * Requires a non-null item whose music field is also non-null, since both are dereferenced
     * without checks.
     */
    public final void bind(MusicItem musicItem) {
        if (PatchProxy.proxy(new Object[]{musicItem}, this, patchRedirect, false, 59235).isSupported) {
            return;
        }
        this.item = musicItem;
        MusicListResponse.QueryCorrectInfo2 queryCorrectInfo = musicItem.music;
        String path = musicItem.path;
        Resources resources = this.itemView.getContext().getResources();
        // Level 2 gets the two-part template: the corrected keyword wrapped in curly quotes, and
        // the item path, each with its own color.
        if (queryCorrectInfo.getCorrectedLevel() == 2) {
            this.correctedView.setVisibility(View.VISIBLE);
            this.singleLineView.setVisibility(View.GONE);
            String correctedKeyword = queryCorrectInfo.getCorrectedKeyword();
            // The click span list lines up with the pieces: the keyword gets null and is not
            // clickable, and only the path piece gets a span.
            this.correctedView.setHighlights(R.string.music_correction_mult_line, CollectionsKt.listOf(new String[]{"“" + correctedKeyword + "”", path}), CollectionsKt.listOf(new Integer[]{Integer.valueOf(resources.getColor(R.color.music_choose_correct_text_color)), Integer.valueOf(resources.getColor(R.color.music_choose_correct_text_color2))}), CollectionsKt.mutableListOf(new ClickableSpan[]{null, createClickSpan()}));
            // Returns here so the single-line setup below never overwrites this state.
            return;
        }
        // Any other level hides the multi-line view and fills the single-line template, passing
        // the keyword with one color and one click span.
        this.correctedView.setVisibility(View.GONE);
        this.singleLineView.setVisibility(View.VISIBLE);
        this.singleLineView.setHighlight(R.string.music_correction_single_line, queryCorrectInfo.getCorrectedKeyword(), resources.getColor(R.color.music_choose_correct_text_color3), createClickSpan());
    }

    /**
     * Both text views are looked up once here; the layout is expected to contain both ids, since
     * bind uses them without null checks.
     */
    public MusicCorrectionViewHolder(View view, CorrectionListener correctionListener) {
        super(view);
        this.listener = correctionListener;
        this.correctedView = (MusicChooseCorrectTextView) view.findViewById(R.id.correct_text_view);
        this.singleLineView = (MusicChooseCorrectTextView) view.findViewById(R.id.correct_single_line_text_view);
    }
}
