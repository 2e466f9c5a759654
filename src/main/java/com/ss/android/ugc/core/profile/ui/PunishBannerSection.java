/*
 * Profile section that shows a punishment banner when the bound user's punish remind info marks
 * the user as punished with ban type 2, and hides it otherwise, including when the info is
 * missing. The banner shows an icon chosen by night mode and a prompt whose link range opens a
 * sheet dialog. That dialog shows the punishment title and content, and the content's own link
 * opens its URL through the router and then dismisses the dialog. applyLinkText formats both the
 * prompt and the dialog content. onUserBound must run before onLoadStateChanged to bind the banner
 * views.
 */
package com.ss.android.ugc.core.profile.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.dialog.SheetDialog;
import com.ss.android.ugc.sicily.common.utils.DarkModeHelper;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.PunishLinkContent;
import com.ss.android.ugc.sicily.gateway.sicily.PunishRemindInfo;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PunishBannerSection extends ProfileBaseFragment {
    /**
     * Every method here first asks PatchProxy and, when it reports isSupported, returns early with
     * the proxy's result where it has one.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Banner views bound in onUserBound: the whole bar, its icon and the prompt text.
     */
    public View punishBar;
    public ImageView punishIconView;
    public TextView punishPromptView;

    public static final Context access$getHostContext(final PunishBannerSection punishBannerSection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{punishBannerSection}, null, patchRedirect, true, 43164);
        return proxy.isSupported ? (Context) proxy.result : punishBannerSection.getHostContext();
    }

    /**
     * Static accessor the dialog initializer uses to format the dialog content with applyLinkText;
     * it passes all three arguments through unchanged.
     */
    public static final void access$applyLinkText(final PunishBannerSection punishBannerSection, PunishLinkContent punishLinkContent, TextView textView, Function0 function0) {
        if (PatchProxy.proxy(new Object[]{punishBannerSection, punishLinkContent, textView, function0}, null, patchRedirect, true, 43165).isSupported) {
            return;
        }
        punishBannerSection.applyLinkText(punishLinkContent, textView, function0);
    }

    /**
     * Rereads the punish info from the bound user on every refresh, so the banner shows or hides
     * afresh each time.
     */
    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, patchRedirect, false, 43166).isSupported) {
            return;
        }
        super.onLoadStateChanged(refreshType);
        // Held in a final local so the spans and the dialog built below read the title, content
        // and link URL from this same object when they are clicked.
        final PunishRemindInfo punishRemindInfo = getUser().getPunishRemindInfo();
        // All three conditions must hold for the bar to show. A null info, a false isPunish or any
        // ban type other than 2 hides the bar and skips the icon and prompt.
        if (punishRemindInfo == null || !punishRemindInfo.isPunish() || punishRemindInfo.getBanType() != 2) {
            this.punishBar.setVisibility(View.GONE);
            return;
        }
        this.punishBar.setVisibility(View.VISIBLE);
        // The dark icon is used in night mode and the normal icon otherwise.
        UrlStruct punishIcon = DarkModeHelper.instance.isNightMode() ? punishRemindInfo.getPunishIconDark() : punishRemindInfo.getPunishIcon();
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, this.punishIconView, com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.toImageSource(punishIcon), null, null, 8, null);
        // Builds the link span of the prompt bar; clicking it opens the punishment dialog.
        @Metadata
        final class PromptSpanFactory extends Lambda<ClickableSpan> implements Function0<ClickableSpan> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ClickableSpan invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43161);
                // Each call returns a new span, so every prompt text gets its own instance.
                return proxy.isSupported ? (ClickableSpan) proxy.result : new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 43159).isSupported) {
                            return;
                        }
                        // The host context is read at click time and used to build the sheet
                        // dialog from the punish_sheet_dialog layout.
                        Context context = PunishBannerSection.access$getHostContext(PunishBannerSection.this);
                        // Fills in the dialog's title, content and buttons.
                        @Metadata
                        final class DialogInitializer extends Lambda implements Function2 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object sheetDialog, Object view) {
                                // Bridge for the untyped Function2 interface: it casts both
                                // arguments, runs the typed invoke and returns Unit.
                                invoke((SheetDialog) sheetDialog, (View) view);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(final SheetDialog dialog, View view) {
                                if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 43158).isSupported) {
                                    return;
                                }
                                // The close icon and the cancel button each get a listener that
                                // only dismisses this dialog.
                                ViewClickKt.setDebouncedClickListener$default(view.findViewById(R.id.closeIcon), null, new PunishDialogCloseListener(dialog), 1, null);
                                ViewClickKt.setDebouncedClickListener$default(view.findViewById(R.id.dialogCancel), null, new PunishDialogDismissListener(dialog), 1, null);
                                TextView titleText = (TextView) view.findViewById(R.id.dialogTitle);
                                titleText.setText(punishRemindInfo.getPunishTitle());
                                TextPaint paint = titleText.getPaint();
                                if (paint != null) {
                                    // Fake bold thickens the title's glyphs through its paint
                                    // without changing the typeface.
                                    paint.setFakeBoldText(true);
                                }
                                @Metadata
                                final class ContentSpanFactory extends Lambda<ClickableSpan> implements Function0<ClickableSpan> {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final ClickableSpan invoke() {
                                        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43157);
                                        if (proxy2.isSupported) {
                                            return (ClickableSpan) proxy2.result;
                                        }
                                        return new ClickableSpan() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onClick(View v) {
                                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43155).isSupported) {
                                                    return;
                                                }
                                                // Opens the content link through the router using
                                                // the dialog's context, then dismisses the dialog.
                                                SmartRouter.buildRoute(dialog.getContext(), punishRemindInfo.getPunishContent().getLinkUrl()).open();
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 43156).isSupported) {
                                                    return;
                                                }
                                                // Link text is drawn without underline in the
                                                // profile_link_text color; the prompt span does the
                                                // same using the host context.
                                                ds.setUnderlineText(false);
                                                ds.setColor(ContextCompat.getColor(dialog.getContext(), R.color.profile_link_text));
                                            }
                                        };
                                    }

                                    public ContentSpanFactory() {
                                        super(0);
                                    }
                                }
                                // The content text and its link range come from the punish
                                // content, and the span comes from a new ContentSpanFactory.
                                PunishBannerSection.access$applyLinkText(PunishBannerSection.this, punishRemindInfo.getPunishContent(), (TextView) view.findViewById(R.id.punishContent), new ContentSpanFactory());
                            }

                            public DialogInitializer() {
                                super(2);
                            }
                        }
                        // Each click on the prompt link builds a new dialog with this initializer
                        // and shows it at once.
                        new SheetDialog.Builder(context, R.layout.punish_sheet_dialog).setInitializer(new DialogInitializer()).build().show();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 43160).isSupported) {
                            return;
                        }
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(PunishBannerSection.access$getHostContext(PunishBannerSection.this), R.color.profile_link_text));
                    }
                };
            }

            public PromptSpanFactory() {
                super(0);
            }
        }
        // The prompt bar content is formatted the same way as the dialog content, with its span
        // from a new PromptSpanFactory.
        applyLinkText(punishRemindInfo.getPromptBar(), this.punishPromptView, new PromptSpanFactory());
    }

    /**
     * Sets the content on textView, wrapping the range that starts at linkIndex and runs for
     * linkLength characters in the span the factory makes. A negative linkIndex means no link, so
     * the plain content is set and the factory is never called. The range must fit inside the
     * content, because SpannableStringBuilder.setSpan throws IndexOutOfBoundsException otherwise.
     * For example, with 10 characters of content, linkIndex 6 and linkLength 4 link the last four
     * characters.
     */
    private final void applyLinkText(PunishLinkContent punishLinkContent, TextView textView, Function0<? extends ClickableSpan> function0) {
        if (PatchProxy.proxy(new Object[]{punishLinkContent, textView, function0}, this, patchRedirect, false, 43163).isSupported) {
            return;
        }
        if (punishLinkContent.getLinkIndex() >= 0) {
            String content = punishLinkContent.getContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            spannableStringBuilder.setSpan(function0.invoke(), punishLinkContent.getLinkIndex(), punishLinkContent.getLinkIndex() + punishLinkContent.getLinkLength(), 17);
            textView.setText(spannableStringBuilder);
            // LinkMovementMethod routes taps on the text to the span's onClick; without it the
            // link would not react.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        // In the no-link branch the text view's movement method is left as it was.
        textView.setText(punishLinkContent.getContent());
    }

    @Override
    public void onUserBound() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43162).isSupported) {
            return;
        }
        super.onUserBound();
        // Binds the bar, icon and prompt views by id; the casts require the layout's view types to
        // match.
        this.punishBar = findView(R.id.punishBar);
        this.punishIconView = (ImageView) findView(R.id.punishIcon);
        this.punishPromptView = (TextView) findView(R.id.punishPromptText);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
