/*
 * Converts the editor's sticker objects (text stickers, info stickers, text templates and
 * StickerItemModel records) into the flat StickerItem form, and converts StickerItem back into
 * text, info and template models. toStickerList handles a whole set of handlers: it dispatches
 * each one by runtime type to the matching from method and drops any other handler type. The
 * reverse methods fill in fixed defaults when the optional text or template parameters are absent.
 * FontManager maps font names and typefaces in both directions. Each StickerItem constructor call
 * ends with a Kotlin default-arguments bitmask that selects which parameters take the class's own
 * defaults.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.font.FontManager;
import com.ss.android.ugc.aweme.editSticker.text.font.FontModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerUtilsKt;
import com.ss.android.ugc.aweme.editSticker.text.TextStickerFontKt;
import com.ss.android.ugc.aweme.editSticker.text.template.TextContent;
import com.ss.android.ugc.aweme.editSticker.text.template.TextTemplateGestureHandler;
import com.ss.android.ugc.aweme.editSticker.text.template.TextTemplateStickerModel;
import com.ss.android.ugc.aweme.image.StickerItem;
import com.ss.android.ugc.aweme.image.TextParam;
import com.ss.android.ugc.aweme.image.TextTemplateParam;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.sticker.info.InfoStickerController;
import com.ss.android.ugc.tools.sticker.info.InfoStickerModel;
import com.ss.android.ugc.tools.sticker.text.TextStickerController;
import com.ss.android.ugc.tools.sticker.text.TextStickerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StickerModelConverter {
    public static ChangeQuickRedirect patchRedirect;

    public static final List<StickerItem> toStickerList(List<? extends StickerHandler> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, patchRedirect, true, 62542);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // Output keeps the input order; handlers of unmatched types are skipped, so the result can
        // be shorter than the input.
        for (StickerHandler stickerHandler : list) {
            if (stickerHandler instanceof TextStickerController) {
                arrayList.add(fromTextStickerItem((TextStickerController) stickerHandler));
            } else if (stickerHandler instanceof InfoStickerController) {
                arrayList.add(fromInfoStickerItem((InfoStickerController) stickerHandler));
            } else if (stickerHandler instanceof TextTemplateGestureHandler) {
                // Template handlers are converted through their model field, not the handler
                // itself.
                arrayList.add(fromTextTemplateModel(((TextTemplateGestureHandler) stickerHandler).model));
            }
        }
        return arrayList;
    }

    public static final StickerItem fromStickerItemModel(StickerItemModel stickerItemModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerItemModel}, null, patchRedirect, true, 62538);
        if (proxy.isSupported) {
            return (StickerItem) proxy.result;
        }
        // Rotation is negated here but passed unchanged in fromTextStickerItemModel, so a
        // rotateAngle of 30 becomes an angle of -30. The item takes its size, offsets, scale, path
        // and layer weight straight from the record.
        return new StickerItem(stickerItemModel.type, stickerItemModel.initWidth, stickerItemModel.initHeight, stickerItemModel.currentOffsetX, stickerItemModel.currentOffsetY, stickerItemModel.scale, -stickerItemModel.rotateAngle, stickerItemModel.path, null, null, false, stickerItemModel.layerWeight, null, null, 0, 29440, null);
    }

    public static final StickerItem fromTextTemplateModel(TextTemplateStickerModel textTemplateStickerModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textTemplateStickerModel}, null, patchRedirect, true, 62543);
        if (proxy.isSupported) {
            return (StickerItem) proxy.result;
        }
        // Only the value string of each TextContent is kept, in order; collectionSizeOrDefault
        // just presizes the list, using 10 when the size is unknown.
        Iterable<TextContent> textList = textTemplateStickerModel.getTextList();
        List<String> textValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(textList, 10));
        for (TextContent textContent : textList) {
            textValues.add(textContent.getValue());
        }
        // Every template item gets type 12. It carries a TextTemplateParam holding the tab, the
        // dependent resource ids and paths, the center, the texts and the styling, which
        // toTextTemplateModel reads back.
        return new StickerItem(12, textTemplateStickerModel.getWidth(), textTemplateStickerModel.getHeight(), textTemplateStickerModel.getOffsetX(), textTemplateStickerModel.getOffsetY(), textTemplateStickerModel.getScale(), textTemplateStickerModel.getRotation(), textTemplateStickerModel.getPath(), null, textTemplateStickerModel.getEffectID(), false, textTemplateStickerModel.getLayer(), null, new TextTemplateParam(textTemplateStickerModel.getTabId(), textTemplateStickerModel.getDependResIDList(), textTemplateStickerModel.getDependResPathList(), textTemplateStickerModel.getCenterX(), textTemplateStickerModel.getCenterY(), textValues, textTemplateStickerModel.getTextMode(), textTemplateStickerModel.getTextColor(), textTemplateStickerModel.getAlignMode(), textTemplateStickerModel.getFontType(), textTemplateStickerModel.getTemplateText()), 0, 20736, null);
    }

    public static final StickerItem fromTextStickerItemModel(StickerItemModel stickerItemModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerItemModel}, null, patchRedirect, true, 62539);
        if (proxy.isSupported) {
            return (StickerItem) proxy.result;
        }
        // extra must hold TextStickerData JSON. Malformed JSON makes Gson throw, and a null extra
        // makes fromJson return null, so getFontType on the next line throws NullPointerException.
        TextStickerData textStickerData = JsonUtils.INSTANCE.getGson().fromJson(stickerItemModel.extra, TextStickerData.class);
        // The name lookup may find no font; the mask-blur flag then falls back to the global
        // FontManager setting.
        FontModel fontByName = FontManager.getInstance().getFontByName(textStickerData.getFontType());
        // Width and height are 0 and the stroke width is fixed at 4.0. The text lines come from
        // collectLineStrings applied to the wrap list.
        return new StickerItem(stickerItemModel.type, 0.0f, 0.0f, stickerItemModel.currentOffsetX, stickerItemModel.currentOffsetY, stickerItemModel.scale, stickerItemModel.rotateAngle, stickerItemModel.path, new TextParam(textStickerData.getBgFillMode(), textStickerData.getColor(), fontByName != null ? fontByName.isEnableMaskBlurLightColor() : FontManager.getInstance().isMaskBlurEnabled(), textStickerData.getAlign(), TextStickerUtilsKt.collectLineStrings(textStickerData.getTextWrapList()), textStickerData.getFontSize(), 4.0f, textStickerData.getFontType()), null, false, stickerItemModel.layerWeight, null, null, 0, 29184, null);
    }

    public static final StickerItem fromInfoStickerItem(InfoStickerController infoStickerController) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{infoStickerController}, null, patchRedirect, true, 62537);
        if (proxy.isSupported) {
            return (StickerItem) proxy.result;
        }
        // The model's center becomes the item's offset and the controller's orderIndex becomes its
        // layer. Extras and the has-text flag are copied so that toInfoStickerModel can restore
        // them.
        return new StickerItem(infoStickerController.model.getInfoStickerType(), infoStickerController.model.getWidth(), infoStickerController.model.getHeight(), infoStickerController.model.getCenterX(), infoStickerController.model.getCenterY(), infoStickerController.model.getScale(), infoStickerController.model.getRotation(), infoStickerController.model.getPath(), null, infoStickerController.model.getStickerId(), infoStickerController.model.getHasTextSticker(), infoStickerController.orderIndex, infoStickerController.model.getExtras(), null, 0, 24832, null);
    }

    public static final TextStickerModel toTextStickerModel(StickerItem stickerItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerItem}, null, patchRedirect, true, 62541);
        if (proxy.isSupported) {
            return (TextStickerModel) proxy.result;
        }
        // Every field starts at its constructor default.
        TextStickerModel textStickerModel = new TextStickerModel();
        // The item's offsets are read back as the center, matching fromTextStickerItem, which
        // stores centerX and centerY as offsets.
        textStickerModel.setCenterX(stickerItem.getOffsetX());
        textStickerModel.setCenterY(stickerItem.getOffsetY());
        textStickerModel.setScale(stickerItem.getScale());
        textStickerModel.setRotation(stickerItem.getAngle());
        // Each text field has a fallback for a null textParam: mode 1, color -1, align 2, font
        // size 28.0, stroke width 4.0 and font type null.
        TextParam textParam = stickerItem.getTextParam();
        textStickerModel.setTextMode(textParam != null ? textParam.getTextMode() : 1);
        TextParam textParam2 = stickerItem.getTextParam();
        textStickerModel.setTextColor(textParam2 != null ? textParam2.getTextColor() : -1);
        TextParam textParam3 = stickerItem.getTextParam();
        textStickerModel.setAlignMode(textParam3 != null ? textParam3.getAlignMode() : 2);
        TextParam textParam4 = stickerItem.getTextParam();
        List<String> textList;
        // Uses a fresh empty list when textParam or its list is null, so the model never receives
        // a null list.
        if (textParam4 == null || (textList = textParam4.getTextList()) == null) {
            textList = new ArrayList<>();
        }
        textStickerModel.setTextList(textList);
        TextParam textParam5 = stickerItem.getTextParam();
        textStickerModel.setFontSize(textParam5 != null ? textParam5.getFontSize() : 28.0f);
        TextParam textParam6 = stickerItem.getTextParam();
        textStickerModel.setStrokeWidth(textParam6 != null ? textParam6.getStrokeWidth() : 4.0f);
        TextParam textParam7 = stickerItem.getTextParam();
        textStickerModel.setFontType(textParam7 != null ? textParam7.getFontType() : null);
        // Called last, after every field including fontType has been set.
        TextStickerFontKt.applyFont$default(textStickerModel, 0, 1, null);
        return textStickerModel;
    }

    public static final TextTemplateStickerModel toTextTemplateModel(StickerItem stickerItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerItem}, null, patchRedirect, true, 62536);
        if (proxy.isSupported) {
            return (TextTemplateStickerModel) proxy.result;
        }
        // A null file path becomes an empty string, and so does a missing tab id, before the model
        // is built.
        String filePath = stickerItem.getFilePath();
        if (filePath == null) {
            filePath = "";
        }
        TextTemplateParam templateParam = stickerItem.getTextTemplateParam();
        String tabId;
        if (templateParam == null || (tabId = templateParam.getTabId()) == null) {
            tabId = "";
        }
        // Built from the item's offsets, size, tab id, sticker id, file path and sub-layer; the
        // remaining arguments take the model's defaults, as selected by the trailing bitmask.
        TextTemplateStickerModel textTemplateStickerModel = new TextTemplateStickerModel(0, null, stickerItem.getOffsetX(), stickerItem.getOffsetY(), stickerItem.getWidth(), stickerItem.getHeight(), tabId, stickerItem.getStickerId(), filePath, null, null, stickerItem.getSubLayer(), null, false, 0, null, 0, null, null, null, null, null, null, null, null, null, null, 134215171, null);
        textTemplateStickerModel.setRotation(stickerItem.getAngle());
        textTemplateStickerModel.setScale(stickerItem.getScale());
        // Without template params only position, size, rotation and scale are restored, and the
        // text fields keep the model's defaults.
        if (stickerItem.getTextTemplateParam() != null) {
            TextTemplateParam textTemplateParam = stickerItem.getTextTemplateParam();
            // The center comes from the param's x and y, separately from the offsets already
            // passed to the constructor.
            textTemplateStickerModel.setCenterX(textTemplateParam.getX());
            textTemplateStickerModel.setCenterY(textTemplateParam.getY());
            // Overwrites the tab id set by the constructor with the param's raw value, which skips
            // the empty-string fallback.
            textTemplateStickerModel.setTabId(textTemplateParam.getTabId());
            textTemplateStickerModel.setDependResIDList(textTemplateParam.getDependResIDList());
            textTemplateStickerModel.setDependResPathList(textTemplateParam.getDependResPathList());
            Iterable<String> textList = textTemplateParam.getTextList();
            List<TextContent> textContents = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(textList, 10));
            int index = 0;
            // Each text takes its position as its index: texts Hi and There become TextContent 0
            // Hi and TextContent 1 There, with 0.0 for both float fields.
            for (String text : textList) {
                textContents.add(new TextContent(index, text, 0.0f, 0.0f, null, 28, null));
                index++;
            }
            // The text contents are stored as a mutable copy of the list built above.
            textTemplateStickerModel.setTextList(kotlin.collections.CollectionsKt.toMutableList((Collection) textContents));
            textTemplateStickerModel.setTextMode(textTemplateParam.getTextMode());
            textTemplateStickerModel.setTextColor(textTemplateParam.getTextColor());
            textTemplateStickerModel.setAlignMode(textTemplateParam.getAlignMode());
            textTemplateStickerModel.setFontType(textTemplateParam.getFontType());
            textTemplateStickerModel.setTemplateText(textTemplateParam.getTemplateText());
        }
        return textTemplateStickerModel;
    }

    public static final StickerItem fromTextStickerItem(TextStickerController textStickerController) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textStickerController}, null, patchRedirect, true, 62540);
        if (proxy.isSupported) {
            return (StickerItem) proxy.result;
        }
        // The typeface is mapped back to a font name, so the item stores a name, which
        // toTextStickerModel later passes to setFontType.
        String fontNameByTypeface = FontManager.getInstance().getFontNameByTypeface(textStickerController.model.getTypeface());
        // File path is null and width and height are 0. The type and layer come from the
        // controller. The shadow flag fills the TextParam slot that fromTextStickerItemModel fills
        // with the mask-blur flag.
        return new StickerItem(textStickerController.getType(), 0.0f, 0.0f, textStickerController.model.getCenterX(), textStickerController.model.getCenterY(), textStickerController.model.getScale(), textStickerController.model.getRotation(), null, new TextParam(textStickerController.model.getTextMode(), textStickerController.model.getTextColor(), textStickerController.model.getApplyShadow(), textStickerController.model.getAlignMode(), textStickerController.model.getTextList(), textStickerController.model.getFontSize(), textStickerController.model.getStrokeWidth(), fontNameByTypeface), null, false, textStickerController.orderIndex, null, null, 0, 29312, null);
    }

    public static final InfoStickerModel toInfoStickerModel(StickerItem stickerItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerItem}, null, patchRedirect, true, 62535);
        if (proxy.isSupported) {
            return (InfoStickerModel) proxy.result;
        }
        InfoStickerModel infoStickerModel = new InfoStickerModel();
        infoStickerModel.setWidth(stickerItem.getWidth());
        infoStickerModel.setHeight(stickerItem.getHeight());
        infoStickerModel.setCenterX(stickerItem.getOffsetX());
        infoStickerModel.setCenterY(stickerItem.getOffsetY());
        infoStickerModel.setScale(stickerItem.getScale());
        infoStickerModel.setRotation(stickerItem.getAngle());
        // A null path becomes an empty string; every other field, type included, is copied as is.
        infoStickerModel.setPath(stickerItem.getFilePath() != null ? stickerItem.getFilePath() : "");
        infoStickerModel.setStickerId(stickerItem.getStickerId());
        infoStickerModel.setInfoStickerType(stickerItem.getType());
        infoStickerModel.setHasTextSticker(stickerItem.getHasTextSticker());
        infoStickerModel.setSubLayer(stickerItem.getSubLayer());
        infoStickerModel.setExtras(stickerItem.getExtras());
        return infoStickerModel;
    }
}
