/*
 * Splits an image post's description into a title and the remaining text, using the
 * TextExtraStruct ranges attached to it. findTitleExtra and findTitleSeparatorExtra each return
 * the first non-null entry of their segment type, and only when its range lies inside the
 * description. getTitleText, getTitleLength and getDescriptionText build on those two lookups. A
 * null image or a blank description gives null, 0 or an empty string, and every public method
 * first lets PatchProxy supply its result.
 */
package com.ss.android.ugc.sicily.slides.layout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class TextExtraFinder {
  public static ChangeQuickRedirect quickRedirect;
  public static final TextExtraFinder instance = new TextExtraFinder();

  public final TextExtraStruct findTitleExtra(SicilyImage sicilyImage) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, quickRedirect, false, 67895);
    if (proxy.isSupported) {
      return (TextExtraStruct) proxy.result;
    }
    // A null image and a null description both return null here.
    if ((sicilyImage != null ? sicilyImage.getDesc() : null) == null) {
      return null;
    }
    // A description made only of whitespace is treated like a missing one.
    if (StringsKt.isBlank((CharSequence) sicilyImage.getDesc())) {
      return null;
    }
    List<TextExtraStruct> textExtra = sicilyImage.getTextExtra();
    if (textExtra == null) {
      return null;
    }
    // Null entries are dropped before searching, so getType is never called on null.
    Collection arrayList = new ArrayList();
    for (Object item : textExtra) {
      if (item != null) {
        arrayList.add(item);
      }
    }
    // The loop stops at the first Title entry, and obj stays null when none matches, so later
    // Title entries are ignored.
    Iterator it = ((List) arrayList).iterator();
    Object obj;
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (((TextExtraStruct) obj).getType() == TextSegmentType.Title) {
        break;
      }
    }
    TextExtraStruct textExtraStruct = (TextExtraStruct) obj;
    if (textExtraStruct == null) {
      return null;
    }
    // Rejects an empty or reversed range, such as start 5 and end 5.
    if (textExtraStruct.getStart() >= textExtraStruct.getEnd()) {
      return null;
    }
    // end may equal the description length because range ends are exclusive. Example: with a
    // 10-character description, 0..10 passes and 0..11 is rejected; a negative start is rejected
    // next.
    if (textExtraStruct.getEnd() > sicilyImage.getDesc().length()) {
      return null;
    }
    if (textExtraStruct.getStart() < 0) {
      return null;
    }
    return textExtraStruct;
  }

  /**
   * Applies the same filtering and range checks as findTitleExtra, but to the first TitleSeparator
   * entry.
   */
  public final TextExtraStruct findTitleSeparatorExtra(SicilyImage sicilyImage) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, quickRedirect, false, 67893);
    if (proxy.isSupported) {
      return (TextExtraStruct) proxy.result;
    }
    if ((sicilyImage != null ? sicilyImage.getDesc() : null) == null) {
      return null;
    }
    if (StringsKt.isBlank((CharSequence) sicilyImage.getDesc())) {
      return null;
    }
    List<TextExtraStruct> textExtra = sicilyImage.getTextExtra();
    if (textExtra == null) {
      return null;
    }
    Collection arrayList = new ArrayList();
    for (Object item : textExtra) {
      if (item != null) {
        arrayList.add(item);
      }
    }
    Iterator it = ((List) arrayList).iterator();
    Object obj;
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (((TextExtraStruct) obj).getType() == TextSegmentType.TitleSeparator) {
        break;
      }
    }
    TextExtraStruct textExtraStruct = (TextExtraStruct) obj;
    if (textExtraStruct == null) {
      return null;
    }
    if (textExtraStruct.getStart() >= textExtraStruct.getEnd()) {
      return null;
    }
    if (textExtraStruct.getEnd() > sicilyImage.getDesc().length()) {
      return null;
    }
    if (textExtraStruct.getStart() < 0) {
      return null;
    }
    return textExtraStruct;
  }

  // The description is the text after the title and, if present, its separator
  public final String getDescriptionText(SicilyImage sicilyImage) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, quickRedirect, false, 67892);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    String desc = sicilyImage != null ? sicilyImage.getDesc() : null;
    if (desc == null || StringsKt.isBlank((CharSequence) desc)) {
      return "";
    }
    TextExtraStruct titleExtra = findTitleExtra(sicilyImage);
    if (titleExtra != null) {
      TextExtraStruct separatorExtra = findTitleSeparatorExtra(sicilyImage);
      // Text is cut after the separator when one exists, and otherwise after the title. Example:
      // desc "Hi: rest" with title 0..2 and separator 2..4 gives "rest".
      int end = separatorExtra != null ? separatorExtra.getEnd() : titleExtra.getEnd();
      int length = desc.length();
      // Both lookups already checked end against desc.length(), so subSequence stays in bounds. An
      // end equal to the length gives an empty string.
      return desc.subSequence(end, length).toString();
    }
    // Without a valid title the whole description is returned, even when a separator exists.
    return desc;
  }

  public final int getTitleLength(SicilyImage sicilyImage) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, quickRedirect, false, 67894);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    String desc = sicilyImage != null ? sicilyImage.getDesc() : null;
    if (desc == null || StringsKt.isBlank((CharSequence) desc)) {
      return 0;
    }
    TextExtraStruct titleExtra = findTitleExtra(sicilyImage);
    // No valid title gives length 0, even when a separator is present.
    if (titleExtra == null) {
      return 0;
    }
    // Example: title 0..5 and separator 5..7 give 5 + 2 = 7. A separator at 6..7 does not start at
    // the title end, so the length is 5.
    TextExtraStruct separatorExtra = findTitleSeparatorExtra(sicilyImage);
    // A separator directly after the title counts towards the title length
    return (titleExtra.getEnd() - titleExtra.getStart()) + ((separatorExtra == null || titleExtra.getEnd() != separatorExtra.getStart()) ? 0 : separatorExtra.getEnd() - separatorExtra.getStart());
  }

  public final String getTitleText(SicilyImage sicilyImage) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, quickRedirect, false, 67896);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    String desc = sicilyImage != null ? sicilyImage.getDesc() : null;
    if (desc == null || StringsKt.isBlank((CharSequence) desc)) {
      return "";
    }
    TextExtraStruct titleExtra = findTitleExtra(sicilyImage);
    if (titleExtra != null) {
      int start = titleExtra.getStart();
      int end = titleExtra.getEnd();
      // findTitleExtra has already validated this range, so subSequence cannot go out of bounds.
      return desc.subSequence(start, end).toString();
    }
    // Returns an empty string, not null, when there is no valid title.
    return "";
  }
}
