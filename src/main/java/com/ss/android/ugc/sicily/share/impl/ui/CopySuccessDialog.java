/*
 * Bottom-sheet dialog shown after share content has been copied. DialogLauncher.show puts the
 * content and a channel key into the arguments. onViewCreated reads them back, maps the channel to
 * a SharePlatform by key, shows the content, and labels the action button with
 * copy_success_open_channel filled in with the channel name. Tapping the button launches that
 * platform's app by package name, dismisses the sheet and logs outside_share_link_click, while the
 * close icon only dismisses. Views looked up by id are cached in a map that onDestroyView empties,
 * so a rebuilt view is searched afresh.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.ShareAvailability;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.ui.dialog.BaseSheetFragment;
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.share.api.SharePackages;
import com.ss.android.ugc.sicily.share.api.SharePlatform;
import com.ss.android.ugc.sicily.share.impl.R;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class CopySuccessDialog extends BaseSheetFragment {
    public static ChangeQuickRedirect changeQuickRedirect133;
    /**
     * Static entry point callers use to create and show the dialog; the null argument selects the
     * marker constructor, which simply delegates to the no-arg one.
     */
    public static final CopySuccessDialog.DialogLauncher launcher = new CopySuccessDialog.DialogLauncher(null);
    /**
     * Maps view ids to found views. findCachedView fills it lazily, and it stays null until the
     * first lookup.
     */
    public HashMap viewCache60;
    public String content;
    public TextView contentView;
    public RoundStateButton actionButton;
    public final int layoutId = R.layout.dialog_copy_success;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    private final String buildCopyMessage(SharePlatform platform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect133, false, 67214);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String channelName = this.getChannelName(platform);
            String format = DisplayUtils.getString(R.string.copy_success_open_channel);
            Object[] args = new Object[]{channelName};
            // The single channel name fills the format's placeholder. Arrays.copyOf only rebuilds
            // the same one-element array, as Kotlin's vararg spread does. An unknown platform
            // still produces text, with an empty name in the slot.
            return String.format(format, Arrays.copyOf(args, args.length));
        }
    }

    private final void copyLink(SharePlatform platform) {
        if (!PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect133, false, 67213).isSupported) {
            // Only launches the app whose package SharePackages maps to the platform; nothing is
            // written to the clipboard here.
            ShareAvailability.INSTANCE.openApp(this.getContext(), SharePackages.INSTANCE.getPackageName(platform));
        }
    }

    public static String describeFragment(CopySuccessDialog dialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect133, true, 67215);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // getDispatcher returns the superclass's toString, which is why toString can call this
            // method without recursing back into itself.
            String description = dialog.getDispatcher();
            FragmentActivity activity = dialog.getActivity();
            // A fragment that is not attached has no activity, so the literal "null" is written in
            // its place.
            String activityName = activity != null ? activity.getClass().getName() : "null";
            StringBuilder builder = new StringBuilder();
            builder.append("fragment(");
            builder.append(dialog.getClass().getName());
            builder.append("), activity(");
            builder.append(activityName);
            builder.append("), toString(");
            builder.append(description);
            builder.append(')');
            // The result has the form fragment(<class name>), activity(<activity class or null>),
            // toString(<superclass text>).
            return builder.toString();
        }
    }

    private final String getChannelName(SharePlatform platform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect133, false, 67206);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // A null platform, or one not listed below, yields an empty name. WEIXIN and
            // WEIXIN_MOMENT share the same share_platform_weixin label.
            String channelName = "";
            if (platform != null) {
                switch (platform) {
                    case WEIBO:
                        channelName = DisplayUtils.getString(R.string.share_platform_weibo);
                        break;
                    case QQ:
                        channelName = DisplayUtils.getString(R.string.share_platform_qq);
                        break;
                    case WEIXIN:
                    case WEIXIN_MOMENT:
                        channelName = DisplayUtils.getString(R.string.share_platform_weixin);
                }
            }

            return channelName;
        }
    }

    /**
     * Static bridge that lets the anonymous click listener reach the private copyLink;
     * access$getChannelName does the same for getChannelName.
     */
    public static final void access$copyLink(CopySuccessDialog dialog, SharePlatform platform) {
        if (!PatchProxy.proxy(new Object[]{dialog, platform}, null, changeQuickRedirect133, true, 67205).isSupported) {
            dialog.copyLink(platform);
        }
    }

    public static final String access$getChannelName(CopySuccessDialog dialog, SharePlatform platform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, platform}, null, changeQuickRedirect133, true, 67209);
        return result.isSupported ? (String) result.result : dialog.getChannelName(platform);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect133, false, 67210).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            Bundle arguments = getArguments();
            // Content and channel are read separately, and each is null when the dialog was
            // created without arguments.
            this.content = arguments != null ? arguments.getString("content") : null;
            SharePlatform matched = null;
            arguments = getArguments();
            String channel = arguments != null ? arguments.getString("channel") : null;
            SharePlatform[] platforms = SharePlatform.values();
            int index = 0;

            // Find the platform whose key matches the requested channel
            for (int count = platforms.length; index < count; ++index) {
                SharePlatform candidate = platforms[index];
                if (Intrinsics.areEqual(candidate.getKeyName(), channel)) {
                    matched = candidate;
                    // The break keeps the first platform, in enum declaration order, whose key
                    // equals the channel.
                    break;
                }
            }

            // If no platform key matches, the method ends here: no text is set and no click
            // listeners are attached.
            if (matched != null) {
                // Copied into a final local so the anonymous listeners below can capture it.
                final SharePlatform platform = matched;
                this.contentView = (SimpleTextView) view.findViewById(R.id.privacy_policy_content);
                this.actionButton = (RoundStateButton) view.findViewById(R.id.copy_success_action_button);
                // The close icon is found through the id cache, while the text view and the button
                // are looked up directly on the view that was passed in.
                SimpleImageView closeView = (SimpleImageView) this.findCachedView(R.id.copy_success_close_view);
                View.OnClickListener onClick = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View it) {
                        if (!PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 67202).isSupported) {
                            CopySuccessDialog.this.dismiss();
                        }
                    }
                };
                ViewClickKt.setDebouncedClickListener$default(closeView, null, onClick, 1, null);

                this.contentView.setText(this.content);
                // The button label depends on the matched platform, e.g. WEIBO fills the format
                // with the share_platform_weibo string.
                this.actionButton.setText(this.buildCopyMessage(platform));
                if (this.actionButton != null) {
                    RoundStateButton button = this.actionButton;
                    onClick = new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View it) {
                            if (!PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 67203).isSupported) {
                                // The order matters: the target app is launched first, then the
                                // sheet is dismissed, and then the event is logged with the
                                // channel name computed again from the captured platform.
                                CopySuccessDialog.access$copyLink(CopySuccessDialog.this, platform);
                                CopySuccessDialog.this.dismiss();
                                EventLogger.newEvent()
                                        .put("platform", CopySuccessDialog.access$getChannelName(CopySuccessDialog.this, platform))
                                        .send("outside_share_link_click");
                            }
                        }
                    };
                    ViewClickKt.setDebouncedClickListener$default(button, null, onClick, 1, null);
                }
            }

        }
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect133, false, 67207);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            if (this.viewCache60 == null) {
                this.viewCache60 = new HashMap();
            }

            // The int id is boxed to an Integer key, so the same id always finds the same entry.
            View cached = (View) this.viewCache60.get(id);
            View found;
            if (cached == null) {
                View rootView = getView();
                if (rootView == null) {
                    // Before the view exists, or after it has been destroyed, there is nothing to
                    // search, so null is returned and nothing is cached.
                    return null;
                }

                found = rootView.findViewById(id);
                // A null result is stored as well, but get then returns null again, so such an id
                // is searched afresh on each call.
                this.viewCache60.put(id, found);
            } else {
                found = cached;
            }

            return found;
        }
    }

    @Override
    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect133, false, 67204).isSupported) {
            HashMap cache = this.viewCache60;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    public String getDispatcher() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect133, false, 67212);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return super.toString();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect133, false, 67211).isSupported) {
            super.onDestroyView();
            // Emptying the cache once the view is torn down drops references to the old children,
            // so a recreated view is searched again instead of returning stale views.
            this.clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect133, false, 67208);
        return result.isSupported ? (String) result.result : describeFragment(this);
    }

    @Metadata
    public static final class DialogLauncher {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DialogLauncher() {
        }

        public final void show(FragmentManager fm, String content, String channel) {
            if (!PatchProxy.proxy(new Object[]{fm, content, channel}, this, changeQuickRedirect, false, 67201).isSupported) {
                if (fm != null) {
                    CopySuccessDialog dialog = new CopySuccessDialog();
                    Bundle arguments = new Bundle();
                    arguments.putString("channel", channel);
                    arguments.putString("content", content);
                    dialog.setArguments(arguments);
                    // The arguments travel in a Bundle, so they are still available when
                    // onViewCreated reads them.
                    dialog.show(fm, "copySuccess");
                }

            }
        }

        public DialogLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
