/*
 * Shows the fan-group education screen: a looping intro video over a cover image, a weekly count,
 * an intro title and tags, a FAQ link and a create-group button. onCreate fetches the
 * activity-scoped SelfFansGroupViewModel. onViewCreated wires the buttons, the LiveData observers
 * and the player listener, then requests data only on a fresh start. Video begins once the texture
 * surface is available: the surface goes to the lazily built player and a theme-specific URL is
 * loaded. onResume and onPause restart and pause playback, onDestroyView detaches the surface, and
 * onDestroy releases the player. Every view lookup goes through an id-to-view cache that is
 * emptied with the view.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelCallbackRegistry;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.CreateGroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroupListResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupDetail;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupHeaderInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view.EduIntroduceView;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.SelfFansGroupViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.tools.view.style.TypefaceManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.KeepSurfaceTextureView;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * One instance receives the surface events, the chat-panel callbacks and the player events, so the
 * video, the cover and the lifecycle all meet here.
 */
public final class SelfFansGroupEducationFragment extends BaseFragment implements TextureView.SurfaceTextureListener, ChatPanelCallback, VideoFilePlayer2.Listener {
    /**
     * This is passed to every PatchProxy.proxy call in the class. Each method returns early, using
     * the proxy's result, whenever the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate only when an activity is attached. Later methods read it directly, so
     * they rely on onCreate having run that way.
     */
    public SelfFansGroupViewModel viewModel;
    /**
     * Maps view ids to views from the current view tree. It is created on the first lookup and
     * emptied in onDestroyView, so a recreated view tree is searched afresh.
     */
    public HashMap viewCache;
    /**
     * Built on the first getPlayer() call and kept for the fragment's whole life, across view
     * recreation, until onDestroy releases it.
     */
    public final Lazy player = LazyKt.lazy(PlayerProvider.INSTANCE);

    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments; all of the screen's data comes from the activity's view model.
         */
        public final SelfFansGroupEducationFragment newInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19719);
            if (proxy.isSupported) {
                return (SelfFansGroupEducationFragment) proxy.result;
            }
            return new SelfFansGroupEducationFragment();
        }
    }

    private final void closeFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19748).isSupported) {
            return;
        }
        // Finishes the whole host activity, not just this fragment. Nothing happens when the
        // fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private final VideoFilePlayer2 getPlayer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19765);
        // The first call creates the player. The release in onDestroy also goes through here, so a
        // player is created then if none existed yet.
        return (VideoFilePlayer2) (proxy.isSupported ? proxy.result : this.player.getValue());
    }

    private final void loadVideoUrl() {
        String str = null;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19746).isSupported) {
            return;
        }
        // The main theme picks the dark video URL and any other theme the regular one. str stays
        // null when fansGroupInfo or its introduce is missing, and that null is still handed to
        // the player.
        if (ImConfig2.isMainAppTheme()) {
            FansGroupListResponse fansGroupListResponse = this.viewModel.fansGroupInfo;
            if (fansGroupListResponse != null) {
                GroupDetail groupDetail = fansGroupListResponse.introduce;
                if (groupDetail != null) {
                    str = groupDetail.introduceVideoUrlDark;
                }
            }
        } else {
            FansGroupListResponse fansGroupListResponse2 = this.viewModel.fansGroupInfo;
            if (fansGroupListResponse2 != null) {
                GroupDetail groupDetail2 = fansGroupListResponse2.introduce;
                if (groupDetail2 != null) {
                    str = groupDetail2.introduceVideoUrl;
                }
            }
        }
        // Order matters: set the source, enable looping, then start (the player's stop() starts
        // playback and its resume() pauses it).
        getPlayer().playWithoutSession(str);
        getPlayer().setLooping(true);
        getPlayer().stop();
    }

    /**
     * Every observer is tied to the fragment's view lifecycle owner. Each one writes into views found
     * through findViewCached. Runs after setupButtons and before setupPlayer.
     */
    private final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19754).isSupported) {
            return;
        }
        // The first value makes the weekly block visible, and nothing in this class hides it
        // again.
        this.viewModel.countLiveData.observe(getViewLifecycleOwner(), new Observer<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Long l) {
                onCountChanged(l);
            }

            public void onCountChanged(Long l) {
                if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 19722).isSupported) {
                    return;
                }
                ImLog.logDebug("SelfFansGroupEducationFragment", "onObserve: " + l);
                ((LinearLayout) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_weekly)).setVisibility(View.VISIBLE);
                DmtTextView dmtTextView = (DmtTextView) ((LinearLayout) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_weekly)).findViewById(R.id.im_fans_group_edu_weekly_count);
                // String.valueOf turns 42 into "42"; a null Long becomes the text "null".
                String valueOf = String.valueOf(l);
                DmtTextView weeklyCount = dmtTextView;
                weeklyCount.setText(valueOf);
                // Style 1 is Typeface.BOLD, applied on top of the named font.
                weeklyCount.setTypeface(TypefaceManager.getTypefaceForName("Gilroy"), 1);
            }
        });
        this.viewModel.descLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String str) {
                onDescChanged(str);
            }

            public void onDescChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19723).isSupported) {
                    return;
                }
                // The description value is used as an image URL for the cover image.
                // onPlayingChanged hides that cover once playback starts.
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder((ImageView) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_cover)).url(str).config);
            }
        });
        this.viewModel.subtitleLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String str) {
                onSubtitleChanged(str);
            }

            public void onSubtitleChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19724).isSupported) {
                    return;
                }
                // Builds the FAQ URL by appending a theme query chosen by isMainAppTheme. For
                // example, a value "faq" becomes "faq?theme=webcast_douyin_light" outside the main
                // theme. A null value makes the tag begin with the text null.
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(ImConfig2.isMainAppTheme() ? "?theme=douyin" : "?theme=webcast_douyin_light");
                String faqUrl = sb.toString();
                ((DmtTextView) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_faq)).setTag(faqUrl);
            }
        });
        // The label goes on the FAQ text view, the same view whose tag holds the FAQ URL; the
        // create button keeps its own text.
        this.viewModel.buttonTextLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String str) {
                onButtonTextChanged(str);
            }

            public void onButtonTextChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19725).isSupported) {
                    return;
                }
                ((DmtTextView) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_faq)).setText(str);
            }
        });
        this.viewModel.titleLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String str) {
                onTitleChanged(str);
            }

            public void onTitleChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19726).isSupported) {
                    return;
                }
                ((EduIntroduceView) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_intro)).setTitle(str);
            }
        });
        // The cast only fits bindItems' parameter type; the list is passed on unchanged.
        this.viewModel.tagsLiveData.observe(getViewLifecycleOwner(), new Observer<List<? extends GroupHeaderInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(List<? extends GroupHeaderInfo> list) {
                onTagsChanged((List<GroupHeaderInfo>) list);
            }

            public void onTagsChanged(List<GroupHeaderInfo> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19727).isSupported) {
                    return;
                }
                ((EduIntroduceView) SelfFansGroupEducationFragment.this.findViewCached(R.id.im_fans_group_edu_intro)).bindItems(list);
            }
        });
    }

    private final void openAddFansGroup(boolean z) {
        Integer num;
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 19741).isSupported) {
            return;
        }
        CreateGroupInfo info = this.viewModel.fansGroupLiveData.getValue();
        // The number of groups left is logged before navigating. It is 0 when the info or its
        // count is null, so an info with groupNumLeft 3 logs 3 and a null info logs 0.
        ImEventTracker.trackGroupNumLeft((info == null || (num = info.groupNumLeft) == null) ? 0 : num.intValue());
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The current CreateGroupInfo (possibly null), the flag and the view model's groupTag
            // go to the next screen. Nothing starts while the fragment is detached.
            AddCreatorFansGroupActivity.Companion.start(activity, this.viewModel.fansGroupLiveData.getValue(), z, this.viewModel.groupTag);
        }
    }

    /**
     * A static bridge that forwards to openAddFansGroup on the given fragment; the create-button
     * listener uses it.
     */
    public static final void openFansGroupStatic(SelfFansGroupEducationFragment selfFansGroupEducationFragment, boolean z) {
        if (PatchProxy.proxy(new Object[]{selfFansGroupEducationFragment, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19731).isSupported) {
            return;
        }
        selfFansGroupEducationFragment.openAddFansGroup(z);
    }

    private final void setupButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19759).isSupported) {
            return;
        }
        // The create-button gate opens the add screen only when groupNumLeft is above 0. For
        // example, 2 opens it with true, while 0, a null count or no info at all shows the "none
        // left" toast instead.
        final class CreateGroupClickListener extends Lambda<Unit> implements Function1<View, Unit> {

            public static ChangeQuickRedirect changeQuickRedirect;

            CreateGroupClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Integer num;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19720).isSupported) {
                    return;
                }
                CreateGroupInfo info = SelfFansGroupEducationFragment.this.getViewModel().fansGroupLiveData.getValue();
                if (((info == null || (num = info.groupNumLeft) == null) ? 0 : num.intValue()) > 0) {
                    SelfFansGroupEducationFragment.openFansGroupStatic(SelfFansGroupEducationFragment.this, true);
                } else {
                    DmtToast.makeText(SelfFansGroupEducationFragment.this.getContext(), R.string.im_fans_group_none_left).show();
                }
            }
        }
        ViewUtils.setClickListener((DmtButton) findViewCached(R.id.im_fans_group_edu_create), new CreateGroupClickListener());
        DmtTextView dmtTextView = (DmtTextView) findViewCached(R.id.im_fans_group_edu_faq);
        // The arrow drawable goes in the right-hand slot, with zeros leaving the other sides
        // empty; the theme picks the dark or light arrow.
        dmtTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ImConfig2.isMainAppTheme() ? R.drawable.im_fans_group_faq_arrow_dark : R.drawable.im_fans_group_faq_arrow_light, 0);
        ViewUtils.setClickListener((DmtTextView) findViewCached(R.id.im_fans_group_edu_faq), FaqClickListener.INSTANCE);
    }

    private final void setupPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19732).isSupported) {
            return;
        }
        // Registering as the player listener is what lets onPlayingChanged hide the cover. The
        // surface listener then starts playback from onSurfaceTextureAvailable.
        getPlayer().listener = this;
        ((KeepSurfaceTextureView) findViewCached(R.id.im_fans_group_edu_video)).setSurfaceTextureListener(this);
    }

    /**
     * The player's error callback: VideoFilePlayer2 calls it from the engine's error info.
     */
    @Override
    public void onUrlChanged(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19747).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onError: errmsg: " + str);
        // A toast is shown for every error call; the message text itself only goes to the log.
        DmtToast.makeText(getContext(), R.string.im_fans_group_video_error).show();
    }

    @Override
    public void onBufferingChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 19743).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onLoadingSwitch:isLoading: " + z);
    }

    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19742).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onPlayComplete");
    }

    @Override
    public void onPlayingChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 19758).isSupported) {
            return;
        }
        // The cover is hidden only on a switch to playing while it is still visible. Nothing here
        // shows it again, so pauses keep showing video frames.
        if (z && ((RemoteImageView) findViewCached(R.id.im_fans_group_edu_cover)).getVisibility() == View.VISIBLE) {
            ((RemoteImageView) findViewCached(R.id.im_fans_group_edu_cover)).setVisibility(View.GONE);
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onPlayStateSwitch: isPlaying: " + z);
    }

    @Override
    public void onRelease() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19739).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onRelease");
    }

    @Override
    public void onReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19757).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onPrepared");
    }

    @Override
    public void onStopped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19766).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onRenderStart");
    }

    @Override
    public void onProgress(int i, int i2) {
        // Progress is not shown on this screen.
        Object[] objArr = {new Integer(i), new Integer(i2)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19734).isSupported) {
            return;
        }
    }

    /**
     * Size changes are ignored, so the video view's layout is not adjusted to the video.
     */
    @Override
    public void onVideoSizeChanged(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19736).isSupported) {
            return;
        }
    }

    public final SelfFansGroupViewModel getViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19738);
        if (proxy.isSupported) {
            return (SelfFansGroupViewModel) proxy.result;
        }
        return this.viewModel;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19733).isSupported) {
            return;
        }
        super.onAttach(context);
        ImLog.logDebug("SelfFansGroupEducationFragment", "onAttach: fragment:" + this + " context: " + context);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 19756).isSupported) {
            return;
        }
        super.onAttach(activity);
        ImLog.logDebug("SelfFansGroupEducationFragment", "onAttach: fragment:" + this + " activity: " + activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19730).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onCreate: fragment:" + this);
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        // The fragment registers as a chat-panel callback only when the host activity implements
        // the registry; the second check makes the cast null-safe.
        if (activity instanceof ChatPanelCallbackRegistry) {
            FragmentActivity activity2 = getActivity();
            if (!(activity2 instanceof ChatPanelCallbackRegistry)) {
                activity2 = null;
            }
            ChatPanelCallbackRegistry chatPanelCallbackRegistry = (ChatPanelCallbackRegistry) activity2;
            if (chatPanelCallbackRegistry != null) {
                chatPanelCallbackRegistry.addCallback(this);
            }
        }
        FragmentActivity activity3 = getActivity();
        if (activity3 != null) {
            // Scoping to the activity shares this view model with anything else that asks the same
            // activity for SelfFansGroupViewModel. It also keeps its data across view recreation.
            this.viewModel = ViewModelProviders.of(activity3).get(SelfFansGroupViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 19737);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onCreateView: fragment:" + this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.im_fragment_self_fans_group_education, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19750).isSupported) {
            return;
        }
        super.onDestroy();
        // The player is released only here, after the view is gone, so it survives onDestroyView
        // and can be given a new surface.
        getPlayer().release();
        ImLog.logDebug("SelfFansGroupEducationFragment", "onDestroy: this fragment is :" + this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19764).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onDestroyView: this fragment is :" + this);
        ((KeepSurfaceTextureView) findViewCached(R.id.im_fans_group_edu_video)).setSurfaceTextureListener(null);
        getPlayer().stopPlayback();
        getPlayer().setSurface(null);
        super.onDestroyView();
        // The cache is cleared last, after the lookups above, so a recreated view tree is searched
        // fresh instead of hitting views from the destroyed one.
        clearViewCache();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19763).isSupported) {
            return;
        }
        super.onPause();
        // Pauses playback, going by the player's naming noted in loadVideoUrl.
        getPlayer().resume();
        ImLog.logDebug("SelfFansGroupEducationFragment", "onPause: this fragment is :" + this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19761).isSupported) {
            return;
        }
        super.onResume();
        // Playback restarts only when the texture view already has a surface. Otherwise the start
        // comes later from onSurfaceTextureAvailable through loadVideoUrl.
        if (((KeepSurfaceTextureView) findViewCached(R.id.im_fans_group_edu_video)).surfaceAvailable) {
            getPlayer().stop();
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onResume：this fragment is:" + this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 19755).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        ImLog.logDebug("SelfFansGroupEducationFragment", "onViewCreated: fragment: " + this);
        setupButtons();
        observeViewModel();
        setupPlayer();
        ImLog.logDebug("SelfFansGroupEducationFragment", "savedInstanceState: " + bundle);
        // A fetch is requested only on a fresh start. After recreation, the activity-scoped view
        // model keeps its values and LiveData redelivers them to the new observers.
        if (bundle == null) {
            this.viewModel.onFetchResult(1);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Object[] objArr = {surfaceTexture, new Integer(i), new Integer(i2)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19760).isSupported) {
            return;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onSurfaceTextureAvailable");
        // The texture view's own surfaceAvailable flag is checked, not the callback argument. The
        // surface is attached before loadVideoUrl so the player has somewhere to render when it
        // starts.
        if (((KeepSurfaceTextureView) findViewCached(R.id.im_fans_group_edu_video)).surfaceAvailable) {
            getPlayer().setSurface(((KeepSurfaceTextureView) findViewCached(R.id.im_fans_group_edu_video)).getSurface());
            loadVideoUrl();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        Object[] objArr = {surfaceTexture, new Integer(i), new Integer(i2)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19751).isSupported) {
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{surfaceTexture}, this, changeQuickRedirect, false, 19752);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        ImLog.logDebug("SelfFansGroupEducationFragment", "onSurfaceTextureDestroyed");
        // Returning true tells TextureView it may release the SurfaceTexture itself once this
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (PatchProxy.proxy(new Object[]{surfaceTexture}, this, changeQuickRedirect, false, 19729).isSupported) {
        }
    }

    @Override
    public boolean canShow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19744);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Unless the patch proxy handles it, this finishes the host activity and reports true.
        closeFragment();
        return true;
    }

    public static String toDebugString(SelfFansGroupEducationFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 19740);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // superToString is used rather than toString, which would call back into this method. The
        // result reads like "fragment(Name), activity(Name or null), toString(default text)".
        String superString = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    public View findViewCached(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 19749);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The map is created on first use, and int ids are boxed as keys.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View mView = this.getView();
            // Returns null without caching when there is no view tree. Callers cast and use the
            // result directly, so they must only run while the view exists.
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(i);
            // An id that findViewById cannot find is stored as null, and that null reads as a
            // miss, so the next call searches again.
            this.viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19753).isSupported) {
            return;
        }
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            // The map is kept and only emptied, ready for the next view tree.
            viewCache.clear();
        }
    }

    public String superToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19745);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19762);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The log lines in this class concatenate this, so they all print this debug form.
        return toDebugString(this);
    }
}
