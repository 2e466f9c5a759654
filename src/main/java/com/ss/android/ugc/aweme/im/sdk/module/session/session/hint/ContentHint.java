/*
 * Builds the preview text for a session cell and shows or hides an image view alongside it.
 * getContentText picks the raw text by session type: content for type 0, the menu summary for type
 * 20 and the title otherwise. It then passes that text through extractEmojiImage, which may show
 * an emoji image and cut its placeholder out of the text, and adds emoji spans when the session is
 * enabled. loadText hands that result to the caller's callback synchronously. Most methods first
 * ask PatchProxy for a replacement result and return it when the proxy reports it as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ImSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.SessionCellMenu;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata
public class ContentHint extends SessionHint {
    /**
     * Passed to each PatchProxy call in this class; RecentMessageHint declares its own static
     * field of the same name, so its own methods use that one while the methods inherited from
     * here keep using this one.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    public final Context context;
    public final SessionRequest session;
    /**
     * Made visible or GONE by extractEmojiImage as a side effect of building the text.
     */
    public final SmartImageView imageView;

    /**
     * Read here only as the view argument to applyEmojiSpans.
     */
    public final AppCompatTextView textView;

    public final Conversation conversation;

    /**
     * Returns false only for type 10, which this class reports; a subclass that reports another
     * type, such as RecentMessageHint with 7, falls through to the base result, which SessionHint
     * gives as true.
     */
    @Override
    public boolean isAirborne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22818);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (getHintType() == 10) {
            return false;
        }
        return super.isAirborne();
    }

    @Override
    public int getHintType() {
        return 10;
    }

    /**
     * One downward hint of type 11 with appendLeft true; setOf builds a new set on every call.
     */
    @Override
    public Set<DownwardHint> createDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22816);
        return proxy.isSupported ? (Set) proxy.result : SetsKt.setOf(new DownwardHint(11, true));
    }

    public final CharSequence getContentText() {
        CharSequence charSequence;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22819);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // Types 0 and 20 cast the session to BaseSession and SessionCellMenu to reach their text;
        // type 1 and every other type read the title, so the type-1 branch gives the same result
        // as the fallback.
        int type = this.session.getType();
        if (type != 0) {
            if (type == 1) {
                charSequence = this.session.getTitle();
            } else if (type != 20) {
                charSequence = this.session.getTitle();
            } else {
                charSequence = ((SessionCellMenu) this.session).getSummaryText();
            }
        } else {
            charSequence = ((BaseSession) this.session).getContent();
        }
        // The emoji placeholder is removed before spans are added, so the search runs on the raw
        // text and the spans only cover what remains.
        CharSequence content = extractEmojiImage(charSequence);
        // Remains of a debug log; the built text is not used.
        new StringBuilder().append("check content ").append(content).toString();
        // A disabled session keeps its text without emoji spans.
        if (this.session.isEnabled()) {
            content = SessionHintHelper.INSTANCE.applyEmojiSpans(this.textView, content, this.context);
        }
        new StringBuilder().append("check content ").append(content).toString();
        return content;
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        // The callback runs once, synchronously, unless a patch handles the call, in which case it
        // is not invoked here.
        if (!PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 22815).isSupported) {
            callback.invoke(getContentText());
        }
    }

    // Shows the session's emoji image and removes its placeholder text from the content.
    private final CharSequence extractEmojiImage(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, quickRedirect, false, 22817);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // A null text returns null and leaves the image view's visibility unchanged; an empty text
        // hides the image and is returned as is.
        if (charSequence != null) {
            if (TextUtils.isEmpty(charSequence)) {
                this.imageView.setVisibility(View.GONE);
                return charSequence;
            }
            SessionRequest sessionRequest = this.session;
            // Only an ImSession supplies an emoji hint: first is the placeholder searched for in
            // the text, second is the image URL passed to the loader.
            if (sessionRequest instanceof ImSession) {
                Pair<String, String> emojiHint = ((ImSession) sessionRequest).getEmojiHint();
                if (!(emojiHint == null || TextUtils.isEmpty((CharSequence) emojiHint.first))) {
                    // Case-sensitive search that removes only the first occurrence; for example
                    // "hi[x] there" with placeholder "[x]" gives start 2 and end 5, and the result
                    // is "hi" plus " there", which reads "hi there".
                    int start = StringsKt.indexOf(charSequence.toString(), emojiHint.first, 0, false);
                    int end = start + emojiHint.first.length();
                    // start is -1 when the placeholder is absent; end cannot equal start here
                    // because the placeholder was checked to be non-empty.
                    if (start >= 0 && end != start) {
                        this.imageView.setVisibility(View.VISIBLE);
                        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.imageView).setBitmapConfig(Bitmap.Config.ARGB_8888).setUrl(emojiHint.second).config);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(charSequence.subSequence(0, start)).append(charSequence.subSequence(end, charSequence.length()));
                        return spannableStringBuilder;
                    }
                }
            }
            // No hint, no match, or a session that is not an ImSession: the image is hidden and
            // the text is returned unchanged.
            this.imageView.setVisibility(View.GONE);
        }
        return charSequence;
    }

    public ContentHint(Context context, SessionRequest sessionRequest, Conversation conversation, SmartImageView smartImageView, AppCompatTextView appCompatTextView) {
        this.context = context;
        this.session = sessionRequest;
        this.conversation = conversation;
        this.imageView = smartImageView;
        this.textView = appCompatTextView;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
