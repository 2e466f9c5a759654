/*
 * Runs a single-field text editor whose mode comes from the "type" argument. Type 0 edits a name
 * that must be non-blank, which is sent through the conversation manager's loadConversation; type
 * 1 edits the current user's alias, which may be empty, which is sent through addParticipant.
 * initViews reads the type and the conversation, initListeners branches on that type to read the
 * original text and set the limit, title and counter, and onViewCreated binds the listeners. Views
 * are looked up lazily through an id cache that onDestroyView clears and rebuilds. Outcomes leave
 * through the inherited sessionParams closer with a result code.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.profile.model.User;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Most methods here first ask PatchProxy; a supported result is returned or ends the call, and the
 * body runs only otherwise.
 */
@Metadata
public final class ImTextEditFragment extends BaseInputFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Each view below is resolved once per view and kept until onDestroyView recreates these
     * holders. NONE mode has no locking, so read them from one thread only.
     */
    public Lazy titleBarLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleBarLazy());

    /**
     * Holder for the input field; the watcher, the clear button and both submit paths reach it
     * through getEditText.
     */
    public Lazy editTextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EditTextLazy());

    /**
     * Holder for the counter label, which initListeners and the text watcher write as
     * "shown/maxLength".
     */
    public Lazy countTextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CountTextLazy());

    /**
     * Holder for the clear button, which is hidden while the field is empty and empties the field
     * when tapped.
     */
    public Lazy clearIconLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClearIconLazy());

    /**
     * Holder for the status view that shows loading while a submit request runs.
     */
    public Lazy statusViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StatusViewLazy());
    /**
     * Holder for the tip label, which only type 1 fills in.
     */
    public Lazy tipTextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TipTextLazy());
    /**
     * Holder for the content layout, read only to measure the counter's distance from its bottom.
     */
    public Lazy contentLayoutLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContentLayoutLazy());
    /**
     * The first read fixes this value until the view is destroyed. adjustPosition handles a zero or
     * negative value.
     */
    public Lazy maxOffsetLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MaxOffsetLazy());
    /**
     * Mode read in initViews from the "type" argument, defaulting to 0. It is null when there are
     * no arguments, and any value other than 0 or 1 leaves the right title button and the dialog's
     * positive button without an action.
     */
    public Integer type;
    /**
     * Looked up in initViews only for a non-empty "conversationId"; while it is null, the submit
     * runnables show loading but send no request.
     */
    public ConversationMemberManager conversation;
    /**
     * Character limit enforced by limitLength and shown in the counter; initListeners sets it to
     * 20 for type 0 and 12 for type 1.
     */
    public int maxLength = 20;
    /**
     * Original text from the "editInfo" argument, or "" when absent. The current text is compared
     * with it to enable the right button and to decide whether back needs the dialog.
     */
    public String editInfo;
    /**
     * Read from the "isHalf" argument in initListeners; when true, the title bar gets the
     * half-screen style.
     */
    public boolean isHalf;
    /**
     * 16 dp converted to pixels once at construction, using the application context so that no
     * attached activity is needed; at a density of 2.0 it is 32 px.
     */
    public final float offsetPx = UIUtils2.dpToPx(AppContextManager.INSTANCE.getApplicationContext(), 16.0f);
    /**
     * Id-to-view map created on the first findCachedViewById call and emptied by clearViewCache.
     */
    public HashMap viewCache;

    /**
     * Resolves the title bar through findCachedViewById. Like the other view lambdas, it must
     * first be read after the fragment has a view, because the Lazy keeps whatever it returns,
     * null included, until onDestroyView replaces the holder.
     */
    @Metadata
    final class TitleBarLazy extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TitleBarLazy() {
            super(0);
        }

        @Override
        public final ImTextTitleBar invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17084);
            if (proxy.isSupported) {
                return (ImTextTitleBar) proxy.result;
            }
            return (ImTextTitleBar) ImTextEditFragment.this.findCachedViewById(R.id.im_title_bar);
        }
    }

    /**
     * Resolves the clear button through the same cache.
     */
    @Metadata
    final class ClearIconLazy extends Lambda<ImageView> implements Function0<ImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClearIconLazy() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17079);
            if (proxy.isSupported) {
                return (ImageView) proxy.result;
            }
            return (ImageView) ImTextEditFragment.this.findCachedViewById(R.id.edit_clear);
        }
    }

    /**
     * Resolves the content layout by its raw numeric id through the same cache.
     */
    @Metadata
    final class ContentLayoutLazy extends Lambda<LinearLayout> implements Function0<LinearLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ContentLayoutLazy() {
            super(0);
        }

        @Override
        public final LinearLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17081);
            if (proxy.isSupported) {
                return (LinearLayout) proxy.result;
            }
            return (LinearLayout) ImTextEditFragment.this.findCachedViewById(2131297746);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Resolves the counter label.
     */
    @Metadata
    final class CountTextLazy extends Lambda<TextView> implements Function0<TextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CountTextLazy() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17085);
            if (proxy.isSupported) {
                return (TextView) proxy.result;
            }
            return (TextView) ImTextEditFragment.this.findCachedViewById(R.id.edit_counter);
        }
    }

    /**
     * Resolves the input field as a DmtEditText, so getEditText can return it without a further
     * cast.
     */
    @Metadata
    final class EditTextLazy extends Lambda<DmtEditText> implements Function0<DmtEditText> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditTextLazy() {
            super(0);
        }

        @Override
        public final DmtEditText invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17080);
            if (proxy.isSupported) {
                return (DmtEditText) proxy.result;
            }
            return (DmtEditText) ImTextEditFragment.this.findCachedViewById(R.id.group_edit_text);
        }
    }

    /**
     * Measures the counter's offset above the content layout's bottom. Before layout both bottoms
     * are 0, so a first read at that point fixes the value at 0 until the view is destroyed.
     */
    @Metadata
    final class MaxOffsetLazy extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MaxOffsetLazy() {
            super(0);
        }

        /**
         * Boxes the int so that the Lazy can hold it; getMaxOffset unboxes it through Number.
         */
        @Override
        public Object invoke() {
            return computeOffset();
        }

        // Distance between the bottom of the content layout and the bottom of the counter.
        public final int computeOffset() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17072);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            return ImTextEditFragment.accessContentLayout(ImTextEditFragment.this).getBottom() - ImTextEditFragment.accessCountText(ImTextEditFragment.this).getBottom();
        }
    }

    /**
     * Resolves the status view.
     */
    @Metadata
    final class StatusViewLazy extends Lambda<DmtStatusView> implements Function0<DmtStatusView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StatusViewLazy() {
            super(0);
        }

        @Override
        public final DmtStatusView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17082);
            if (proxy.isSupported) {
                return (DmtStatusView) proxy.result;
            }
            return (DmtStatusView) ImTextEditFragment.this.findCachedViewById(R.id.edit_status_view);
        }
    }

    /**
     * Resolves the tip label.
     */
    @Metadata
    final class TipTextLazy extends Lambda<TextView> implements Function0<TextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TipTextLazy() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17083);
            if (proxy.isSupported) {
                return (TextView) proxy.result;
            }
            return (TextView) ImTextEditFragment.this.findCachedViewById(R.id.edit_tip);
        }
    }

    /**
     * Attaches the title bar, text watcher, clear button and enter-key listeners. onViewCreated
     * calls it after super, once the view exists for the lazy lookups.
     */
    private final void bindListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17098).isSupported) {
            getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLeftClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17073).isSupported) {
                        return;
                    }
                    // The left title button goes through the same discard check as the back key.
                    ImTextEditFragment.this.onBackPressed();
                }

                @Override
                public void onRightClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17074).isSupported) {
                        return;
                    }
                    // The right title button dispatches by type: 0 submits through submitText, 1
                    // through submitAllowingEmpty, and a null or other type does nothing.
                    Integer currentType = ImTextEditFragment.this.type;
                    if (currentType == null || currentType.intValue() != 0) {
                        Integer currentType2 = ImTextEditFragment.this.type;
                        if (currentType2 != null && currentType2.intValue() == 1) {
                            ImTextEditFragment.accessSubmitAllowingEmpty(ImTextEditFragment.this);
                        }
                    } else {
                        ImTextEditFragment.accessSubmitText(ImTextEditFragment.this);
                    }
                }

                @Override
                public void onTitleClick() {
                }

                @Override
                public void onSecondLeftClick() {
                }

                @Override
                public void onSecondRightClick() {
                }
            });
            // Keeps the right button, the clear button and the counter in step with the field.
            getEditText().addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                    if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 17076).isSupported) {
                        return;
                    }
                    ImTextEditFragment fragment = ImTextEditFragment.this;
                    // Empty field: the clear button hides. Type 0 disables the right button
                    // because a blank name is refused anyway; type 1 enables it unless the
                    // original was also empty, so an alias "Amy" cleared to "" can be submitted.
                    if (editable == null || editable.length() == 0) {
                        ImTextEditFragment.accessClearIcon(fragment).setVisibility(View.GONE);
                        Integer currentType = fragment.type;
                        if (currentType == null || currentType.intValue() != 0) {
                            Integer currentType2 = fragment.type;
                            if (currentType2 != null && currentType2.intValue() == 1) {
                                // TextUtils.equals compares characters, so an Editable and a
                                // String holding the same text match.
                                if (TextUtils.equals(editable, fragment.editInfo)) {
                                    ImTextEditFragment.accessTitleBar(fragment).getRightView().setAlpha(0.34f);
                                    ImTextEditFragment.accessTitleBar(fragment).getRightView().setEnabled(false);
                                } else {
                                    ImTextEditFragment.accessTitleBar(fragment).getRightView().setAlpha(1.0f);
                                    ImTextEditFragment.accessTitleBar(fragment).getRightView().setEnabled(true);
                                }
                            }
                        } else {
                            ImTextEditFragment.accessTitleBar(fragment).getRightView().setAlpha(0.34f);
                            ImTextEditFragment.accessTitleBar(fragment).getRightView().setEnabled(false);
                        }
                    } else if (TextUtils.equals(editable, fragment.editInfo)) {
                        ImTextEditFragment.accessTitleBar(fragment).getRightView().setAlpha(0.34f);
                        ImTextEditFragment.accessTitleBar(fragment).getRightView().setEnabled(false);
                        ImTextEditFragment.accessClearIcon(fragment).setVisibility(View.VISIBLE);
                    } else {
                        ImTextEditFragment.accessTitleBar(fragment).getRightView().setAlpha(1.0f);
                        ImTextEditFragment.accessTitleBar(fragment).getRightView().setEnabled(true);
                        ImTextEditFragment.accessClearIcon(fragment).setVisibility(View.VISIBLE);
                    }
                    // The counter never shows more than the limit: 23 characters with a limit of
                    // 20 read "20/20".
                    int length = editable != null ? editable.length() : 0;
                    int shown = length > fragment.maxLength ? fragment.maxLength : length;
                    ImTextEditFragment.accessCountText(fragment).setText(shown + "/" + fragment.maxLength);
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    if (PatchProxy.proxy(new Object[]{sequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 17075).isSupported) {
                        return;
                    }
                    ImTextEditFragment fragment = ImTextEditFragment.this;
                    // Trims overlong text on each change. The setText inside limitLength calls
                    // this watcher again with text exactly at the limit, so the nesting stops
                    // after one level.
                    ImTextEditFragment.accessLimitLength(fragment, ImTextEditFragment.accessEditText(fragment), ImTextEditFragment.this.maxLength);
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }
            });
            getClearIcon().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17077).isSupported) {
                        return;
                    }
                    // Emptying the field runs the watcher, which hides this button and updates the
                    // counter and the right button.
                    ImTextEditFragment.accessEditText(ImTextEditFragment.this).setText("");
                }
            });
            // Shares the single listener instance instead of creating one per view.
            getEditText().setOnEditorActionListener(EnterKeyListener.INSTANCE);
        }
    }

    /**
     * These getters unwrap the lazy holders, so each view is searched for once per view lifetime.
     */
    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17112);
        if (proxy.isSupported) {
            return (ImTextTitleBar) proxy.result;
        }
        return (ImTextTitleBar) this.titleBarLazy.getValue();
    }

    private final DmtEditText getEditText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17108);
        if (proxy.isSupported) {
            return (DmtEditText) proxy.result;
        }
        return (DmtEditText) this.editTextLazy.getValue();
    }

    private final TextView getCountText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17116);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        return (TextView) this.countTextLazy.getValue();
    }

    private final ImageView getClearIcon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17120);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        return (ImageView) this.clearIconLazy.getValue();
    }

    private final DmtStatusView getStatusView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17106);
        if (proxy.isSupported) {
            return (DmtStatusView) proxy.result;
        }
        return (DmtStatusView) this.statusViewLazy.getValue();
    }

    private final TextView getTipText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17097);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        return (TextView) this.tipTextLazy.getValue();
    }

    private final LinearLayout getContentLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17099);
        if (proxy.isSupported) {
            return (LinearLayout) proxy.result;
        }
        return (LinearLayout) this.contentLayoutLazy.getValue();
    }

    /**
     * Unboxes the offset cached by maxOffsetLazy; adjustPosition reads it.
     */
    private final int getMaxOffset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17102);
        if (proxy.isSupported) {
            return ((Number) proxy.result).intValue();
        }
        return ((Number) this.maxOffsetLazy.getValue()).intValue();
    }

    /**
     * Decides how back or the left button leaves. Type 0 with unchanged or blank text, and type 1
     * with unchanged text, close at once with codes 0 and 1 and the original text; every other
     * case, including a null or unknown type, asks through a dialog.
     */
    public final void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17107).isSupported) {
            Integer num = this.type;
            // Blank means empty after StringUtils.trim, so "   " in type 0 closes with code 0 just
            // like unchanged text.
            if (num == null || num.intValue() != 0 || (!TextUtils.equals(this.editInfo, getEditText().getText()) && !TextUtils.isEmpty(StringUtils.trim(String.valueOf(getEditText().getText()))))) {
                Integer num2 = this.type;
                if (num2 == null || num2.intValue() != 1 || !TextUtils.equals(this.editInfo, getEditText().getText())) {
                    Context context = getContext();
                    // The positive button submits the same way the right title button does; the
                    // negative button closes without submitting.
                    new DmtDialog.Builder(context).setTitle(R.string.discard_changes_title).setThemeStyle(R.style.DmtDialogTheme).setPositiveButton(R.string.dialog_discard, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 17086).isSupported) {
                                return;
                            }
                            Integer currentType = ImTextEditFragment.this.type;
                            if (currentType == null || currentType.intValue() != 0) {
                                Integer currentType2 = ImTextEditFragment.this.type;
                                if (currentType2 != null && currentType2.intValue() == 1) {
                                    ImTextEditFragment.accessSubmitAllowingEmpty(ImTextEditFragment.this);
                                }
                            } else {
                                ImTextEditFragment.accessSubmitText(ImTextEditFragment.this);
                            }
                        }
                    }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 17087).isSupported) {
                                return;
                            }
                            Closer closer = ImTextEditFragment.this.sessionParams;
                            if (closer != null) {
                                // Closes with code -1; mask 2 leaves the second argument at its
                                // Kotlin default.
                                Closer.CloserDefaults.triggerClose$default(closer, -1, null, 2, null);
                            }
                        }
                    }).create().show();
                } else if (this.sessionParams != null) {
                    // Example: type 1 with original "Amy" and field "Amy" closes with (1, "Amy")
                    // and shows no dialog.
                    this.sessionParams.triggerClose(1, this.editInfo);
                }
            } else if (this.sessionParams != null) {
                this.sessionParams.triggerClose(0, this.editInfo);
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        return 2131493238;
    }

    /**
     * Sets up the screen from the arguments. It branches on the type that initViews reads, so
     * while type is null no per-type setup happens.
     */
    @Override
    public final void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17094).isSupported) {
            Bundle bundle = this.getArguments();
            String str;
            // Missing arguments or a missing key leave editInfo as "", never null.
            if (bundle == null || (str = bundle.getString("editInfo")) == null) {
                str = "";
            }
            this.editInfo = str;
            boolean z = false;
            Bundle bundle2 = this.getArguments();
            if (bundle2 != null) {
                z = bundle2.getBoolean("isHalf");
            }
            this.isHalf = z;
            Integer num2 = this.type;
            // Example: original "Team" gives limit 20 and counter "4/20".
            if (num2 != null && num2.intValue() == 0) {
                this.maxLength = 20;
                getTitleBar().setTitle(getString(R.string.edit_group_name_title));
                TextView countText = getCountText();
                StringBuilder sb = new StringBuilder();
                String str2 = this.editInfo;
                sb.append(str2 != null ? Integer.valueOf(str2.length()) : null);
                sb.append('/');
                sb.append(this.maxLength);
                countText.setText(sb.toString());
            } else {
                Integer num3 = this.type;
                // Type 1 uses the current user's nickname as the hint, or no hint when there is no
                // current user.
                if (num3 != null && num3.intValue() == 1) {
                    this.maxLength = 12;
                    getTitleBar().setTitle(getString(R.string.edit_group_nickname_title));
                    TextView countText2 = getCountText();
                    StringBuilder sb2 = new StringBuilder();
                    String str3 = this.editInfo;
                    sb2.append(str3 != null ? Integer.valueOf(str3.length()) : null);
                    sb2.append('/');
                    sb2.append(this.maxLength);
                    countText2.setText(sb2.toString());
                    getTipText().setText(getString(R.string.edit_group_name_tip));
                    DmtEditText hintTarget = getEditText();
                    String hint = null;
                    User user = ImUserUtils.getCurrentUser();
                    if (user != null) {
                        hint = user.getNickname();
                    }
                    hintTarget.setHint(hint);
                }
            }
            // Shows the original text with the cursor at its end.
            getEditText().setText(this.editInfo);
            DmtEditText editText = getEditText();
            String str4 = this.editInfo;
            editText.setSelection(str4.length());
            String str5 = this.editInfo;
            // No clear button is shown when there is no original text.
            if (str5 == null || str5.length() == 0) {
                getClearIcon().setVisibility(View.GONE);
            }
            // The field starts equal to the original, so the right button starts disabled, at the
            // same alpha the watcher uses.
            getTitleBar().getRightView().setEnabled(false);
            getTitleBar().getRightView().setAlpha(0.34f);
            // The status view's default states are built from the host activity.
            getStatusView().setBuilder(DmtStatusView.Builder.create(getActivity()).withDefaults());
            if (this.isHalf) {
                getTitleBar().applyHalfScreenStyle();
            }
        }
    }

    @Override
    public final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17115).isSupported) {
            Bundle bundle = this.getArguments();
            String str = null;
            // A missing "type" key means 0; only missing arguments leave type null.
            this.type = bundle != null ? Integer.valueOf(bundle.getInt("type", 0)) : null;
            Bundle bundle2 = this.getArguments();
            if (bundle2 != null) {
                str = bundle2.getString("conversationId");
            }
            // A missing or empty id leaves conversation null.
            if (str != null && str.length() != 0) {
                this.conversation = ConversationMemberManager.Companion.getConversation(str);
            }
        }
    }

    @Override
    public final View getEditTargetView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17125);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getEditText();
    }

    /**
     * Adds offsetPx to i2 and subtracts the counter's offset from the content bottom, using the
     * cached offset when it is positive and measuring again otherwise. Example: i2 = 500, offsetPx
     * = 32 and offset 80 give 500 + 32 - 80 = 452, truncated to int.
     */
    @Override
    public final int adjustPosition(int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 17111);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (int) ((((float) i2) + this.offsetPx) - ((float) (getMaxOffset() > 0 ? getMaxOffset() : getContentLayout().getBottom() - getCountText().getBottom())));
    }

    /**
     * super runs first, so the view exists before bindListeners resolves views.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 17118).isSupported) {
            super.onViewCreated(view, bundle);
            bindListeners();
        }
    }

    /**
     * Only the map is emptied; the Lazy holders still keep their views, which is why onDestroyView
     * also replaces them.
     */
    @Override
    public final void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17114).isSupported) {
            HashMap map = this.viewCache;
            if (map != null) {
                map.clear();
            }
        }
    }

    /**
     * Returns the cached view, or searches the fragment's view once. With no view it returns null
     * and caches nothing; an id that is not found stores null, so it is searched again on the next
     * call.
     */
    @Override
    public final View findCachedViewById(int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 17105);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    /**
     * Exposes the inherited toString to describe, which is static and cannot call super.
     */
    public final String superToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17119);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    /**
     * After the base teardown, the cache is cleared and each Lazy is replaced, so a later view is
     * looked up afresh instead of reusing views of the destroyed hierarchy; the offset is also
     * measured again.
     */
    @Override
    public final void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17123).isSupported) {
            super.onDestroyView();
            clearViewCache();
            this.titleBarLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleBarLazy());
            this.editTextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EditTextLazy());
            this.countTextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CountTextLazy());
            this.clearIconLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClearIconLazy());
            this.statusViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StatusViewLazy());
            this.tipTextLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TipTextLazy());
            this.contentLayoutLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContentLayoutLazy());
            this.maxOffsetLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MaxOffsetLazy());
        }
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17122);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return describe(this);
    }

    public ImTextEditFragment(Closer closer, ActionCallback actionCallback) {
        super(closer, actionCallback);
    }

    /**
     * Builds "fragment(<class>), activity(<class or null>), toString(<inherited>)"; the activity
     * part reads "null" when the fragment has no activity.
     */
    public static String describe(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17117);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String superString = imTextEditFragment.superToString();
        FragmentActivity activity = imTextEditFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + imTextEditFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    // Cuts the text back to the limit and keeps the cursor within the new text.
    private final void limitLength(EditText editText, int i2) {
        if (PatchProxy.proxy(new Object[]{editText, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 17096).isSupported) {
            return;
        }
        Editable text = editText.getText();
        // Example: with limit 12, 15 characters and the cursor at 15 become the first 12
        // characters with the cursor at 12; a cursor at 5 stays at 5.
        if (text.length() > i2) {
            // The toast fills the limit into its message as text.
            DmtToast.makeText(getActivity(), getString(R.string.group_text_too_long, String.valueOf(i2))).show();
            // The selection end is read before setText, which replaces both the text and its
            // selection.
            int selectionEnd = Selection.getSelectionEnd(text);
            String substring = text.toString().substring(0, i2);
            editText.setText(substring);
            Editable text2 = editText.getText();
            if (selectionEnd > text2.length()) {
                selectionEnd = text2.length();
            }
            Selection.setSelection(text2, selectionEnd);
        }
    }

    /**
     * Type 1 submit: sends the trimmed text, empty allowed, as the current user's participant
     * alias. runIfJoined gets a null id when there is no conversation.
     */
    private final void submitAllowingEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17121).isSupported) {
            return;
        }
        Editable text = getEditText().getText();
        final String trim = StringUtils.trim((text == null ? "" : text).toString());
        FragmentActivity activity = getActivity();
        ConversationMemberManager conversationMemberManager = this.conversation;
        // Loading shows, and a request goes out, only if runIfJoined runs this runnable.
        GroupActionHelper.runIfJoined(activity, conversationMemberManager != null ? conversationMemberManager.getConversationId() : null, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17093).isSupported) {
                    return;
                }
                ImTextEditFragment.accessStatusView(ImTextEditFragment.this).showLoading();
                // Ref.ObjectRef lets the callbacks below read the alias that was finally sent.
                final Ref.ObjectRef<String> alias = new Ref.ObjectRef<>();
                alias.element = trim;
                // A null or empty trim result is sent as "".
                if (TextUtils.isEmpty(alias.element)) {
                    alias.element = "";
                }
                ConversationMemberManager manager = ImTextEditFragment.this.conversation;
                if (manager != null) {
                    manager.addParticipant(ImUserUtils.getCurrentUid().toString(), alias.element, null, new ResultCallback2<ConversationParticipant>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(ConversationParticipant participant) {
                            if (PatchProxy.proxy(new Object[]{participant}, this, changeQuickRedirect, false, 17091).isSupported) {
                                return;
                            }
                            // The status view is touched only while the fragment still has a view,
                            // since the callback can arrive after the view is destroyed.
                            if (ImTextEditFragment.this.getView() != null) {
                                ImTextEditFragment.accessStatusView(ImTextEditFragment.this).setVisibility(View.GONE);
                            }
                            // A null participant hides loading but leaves the screen open.
                            if (participant == null) {
                                return;
                            }
                            Closer closer = ImTextEditFragment.this.sessionParams;
                            if (closer != null) {
                                // Closes with code 1 and the alias that was sent.
                                closer.triggerClose(1, alias.element);
                            }
                        }

                        @Override
                        public void onFailure(ImError error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17092).isSupported) {
                                return;
                            }
                            if (ImTextEditFragment.this.getView() != null) {
                                ImTextEditFragment.accessStatusView(ImTextEditFragment.this).setVisibility(View.GONE);
                            }
                            Context context = ImTextEditFragment.this.getContext();
                            // On failure the screen stays open and the error goes to
                            // GroupActionHelper.showStatusToast.
                            GroupActionHelper.showStatusToast(context, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Type 0 submit: refuses blank text with a toast, sends nothing when the text equals the
     * original, and otherwise passes the trimmed text to loadConversation.
     */
    private final void submitText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17113).isSupported) {
            return;
        }
        Editable text = getEditText().getText();
        final String trim = StringUtils.trim((text == null ? "" : text).toString());
        if (TextUtils.isEmpty(trim)) {
            DmtToast.makeText(getActivity(), R.string.group_name_empty).show();
            return;
        }
        // The comparison happens after trimming, so " Team " against an original "Team" returns
        // with no request and no close.
        if (TextUtils.equals(trim, this.editInfo)) {
            return;
        }
        FragmentActivity activity = getActivity();
        ConversationMemberManager conversationMemberManager = this.conversation;
        GroupActionHelper.runIfJoined(activity, conversationMemberManager != null ? conversationMemberManager.getConversationId() : null, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17090).isSupported) {
                    return;
                }
                ImTextEditFragment.accessStatusView(ImTextEditFragment.this).showLoading();
                ConversationMemberManager manager = ImTextEditFragment.this.conversation;
                if (manager != null) {
                    manager.loadConversation(trim, new ResultCallback2<Conversation>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(Conversation result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17089).isSupported) {
                                return;
                            }
                            if (ImTextEditFragment.this.getView() != null) {
                                ImTextEditFragment.accessStatusView(ImTextEditFragment.this).setVisibility(View.GONE);
                            }
                            // A null result hides loading but keeps the screen open.
                            if (result == null) {
                                return;
                            }
                            Closer closer = ImTextEditFragment.this.sessionParams;
                            if (closer != null) {
                                // Closes with code 2, leaving the text argument at its default.
                                Closer.CloserDefaults.triggerClose$default(closer, 2, null, 2, null);
                            }
                        }

                        @Override
                        public void onFailure(ImError error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17088).isSupported) {
                                return;
                            }
                            // The same view check as in the success path applies before the status
                            // view is hidden.
                            if (ImTextEditFragment.this.getView() != null) {
                                ImTextEditFragment.accessStatusView(ImTextEditFragment.this).setVisibility(View.GONE);
                            }
                            Context context = ImTextEditFragment.this.getContext();
                            GroupActionHelper.showStatusToast(context, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Static bridges that let the inner listener classes reach private members; each one passes
     * straight through to the matching private method or getter.
     */
    public static final void accessSubmitAllowingEmpty(ImTextEditFragment imTextEditFragment) {
        if (PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17100).isSupported) {
            return;
        }
        imTextEditFragment.submitAllowingEmpty();
    }

    public static final void accessSubmitText(ImTextEditFragment imTextEditFragment) {
        if (PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17126).isSupported) {
            return;
        }
        imTextEditFragment.submitText();
    }

    public static final ImageView accessClearIcon(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17124);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        return imTextEditFragment.getClearIcon();
    }

    public static final ImTextTitleBar accessTitleBar(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17103);
        if (proxy.isSupported) {
            return (ImTextTitleBar) proxy.result;
        }
        return imTextEditFragment.getTitleBar();
    }

    public static final TextView accessCountText(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17101);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        return imTextEditFragment.getCountText();
    }

    public static final DmtEditText accessEditText(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17095);
        if (proxy.isSupported) {
            return (DmtEditText) proxy.result;
        }
        return imTextEditFragment.getEditText();
    }

    /**
     * Bridge the text watcher uses to enforce maxLength on each change.
     */
    public static final void accessLimitLength(ImTextEditFragment imTextEditFragment, EditText editText, int i2) {
        if (PatchProxy.proxy(new Object[]{imTextEditFragment, editText, Integer.valueOf(i2)}, null, changeQuickRedirect, true, 17109).isSupported) {
            return;
        }
        imTextEditFragment.limitLength(editText, i2);
    }

    public static final DmtStatusView accessStatusView(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17104);
        if (proxy.isSupported) {
            return (DmtStatusView) proxy.result;
        }
        return imTextEditFragment.getStatusView();
    }

    public static final LinearLayout accessContentLayout(ImTextEditFragment imTextEditFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imTextEditFragment}, null, changeQuickRedirect, true, 17110);
        if (proxy.isSupported) {
            return (LinearLayout) proxy.result;
        }
        return imTextEditFragment.getContentLayout();
    }
}
