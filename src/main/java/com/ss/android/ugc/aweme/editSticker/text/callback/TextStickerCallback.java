/*
 * Callbacks a text sticker editor can fire when an index is selected or removed, a font model is
 * applied, the text changes, or the whole list of wrapped texts is replaced.
 */
package com.ss.android.ugc.aweme.editSticker.text.callback;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap;
import com.ss.android.ugc.aweme.editSticker.text.font.FontModel;

import java.util.List;

import kotlin.Metadata;

/**
 * 文字贴纸回调方法
 */
@Metadata
public interface TextStickerCallback {

    void onSelectIndex(int index);

    void onOperation(FontModel fontModel);

    void onTextChanged(String text);

    void onTextListUpdated(List<TextStickerTextWrap> textList);

    void onRemoveIndex(int openWorkDifferent);
}
