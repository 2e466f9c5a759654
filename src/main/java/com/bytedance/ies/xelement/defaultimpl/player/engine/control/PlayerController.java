/*
 * Routes playback requests through interceptors into a core player object, and sends state changes
 * out to listeners. Four lazily built parts hold the state: the core (GroupSessionViewHolder), a
 * commands object, the InterceptorDispatcher and the CommandDispatcher. The commands object is
 * registered as the first interceptor and as the first listener, and the core is built with the
 * CommandDispatcher, so the first use of the core also builds the dispatcher and the commands
 * object. Play, pause, resume, stop and seek each ask the interceptors first and reach the core
 * only when none intercepts. reset clears every listener and interceptor, the commands object
 * included, before releasing the core, and the lazy parts keep their values, so the commands
 * object is not registered again automatically.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control;

import android.content.Context;

import com.bytedance.ies.xelement.base.EngineConfig;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.MediaPlayerFactory;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActionsObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackController;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptor;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptorObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.ProgressListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.internal.control.component.ActionBarPanelParams;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

/**
 * 播放控制器：整个的功能分发中心
 */
@Metadata
public final class PlayerController implements PlaybackController, PlaybackActionsObserver, PlaybackInterceptorObserver {
    public final Context context;
    public final EngineConfig config;

    /**
     * Each part is created on its first getter call, not in the constructor, which lets the
     * initializers refer to one another through the getters.
     */
    public final Lazy<GroupSessionViewHolder> coreLazy;
    public final Lazy<ActionBarPanelParams> commandsLazy;
    public final Lazy<InterceptorDispatcher> interceptorsLazy;
    public final Lazy<CommandDispatcher> dispatcherLazy;


    /**
     * The first call builds the core, which in turn builds the CommandDispatcher and the commands
     * object if they do not exist yet.
     */
    private GroupSessionViewHolder getCore() {
        return (GroupSessionViewHolder) this.coreLazy.getValue();
    }

    private InterceptorDispatcher getInterceptors() {
        return (InterceptorDispatcher) this.interceptorsLazy.getValue();
    }

    public final ActionBarPanelParams getCommands() {
        return (ActionBarPanelParams) this.commandsLazy.getValue();
    }

    public final CommandDispatcher getDispatcher() {
        return (CommandDispatcher) this.dispatcherLazy.getValue();
    }

    /**
     * 获取当前播放状态
     */
    @Override
    public PlaybackState getPlaybackState() {
        return getCore().getPlaybackState();
    }

    /**
     * 时长
     */
    @Override
    public long getDuration() {
        return getCore().getDuration();
    }

    /**
     * 当前播放位置
     */
    @Override
    public long getCurrentPosition() {
        return getCore().getCurrentPosition();
    }

    /**
     * 缓存的位置
     */
    @Override
    public long getBufferedPosition() {
        return getCore().getBufferedPosition();
    }

    /**
     * 观看的总的时长
     */
    @Override
    public long getWatchedDuration() {
        return getCore().getWatchedDuration();
    }

    /**
     * 播放配置信息
     */
    @Override
    public PlayOptions getPlayable() {
        // The current PlayOptions come from the commands object, not from the core.
        return getCommands().getPlayable();
    }

    /**
     * 是否可以播放
     */
    public final boolean isReady() {
        // Asks the core directly; like the other getters, calling it before any playback call
        // builds the core.
        return getCore().isReady();
    }

    /**
     * 回收播放器
     */
    @Override
    public void reset() {
        // 清理所有的监听器
        getDispatcher().clear();
        // 清理所有的拦截器
        getInterceptors().clear();
        // 回收播放进程
        getCore().release();
    }

    /**
     * 添加监听器：新增状态回调
     */
    @Override
    public void addActionsListener(PlaybackActions playbackActions) {
        // Listeners added here come after the commands object, so on each broadcast they are
        // notified after it.
        getDispatcher().addActionsListener(playbackActions);
    }

    /**
     * 移除监听器
     */
    @Override
    public void removeActionsListener(PlaybackActions playbackActions) {
        getDispatcher().removeActionsListener(playbackActions);
    }

    /**
     * 添加拦截器
     */
    @Override
    public void addInterceptor(PlaybackInterceptor playbackInterceptor) {
        // Interceptors added here are consulted after the commands object, which is registered
        // first when the dispatcher is built.
        getInterceptors().addInterceptor(playbackInterceptor);
    }

    /**
     * 移除拦截器
     */
    @Override
    public void removeInterceptor(PlaybackInterceptor playbackInterceptor) {
        getInterceptors().removeInterceptor(playbackInterceptor);
    }

    /*
     * 播放行为：播放，暂停，恢复，停止，拖动
     * 有拦截器进行拦截
     */
    // 播放
    @Override
    public void play(PlayOptions playOptions) {
        // A true answer from any interceptor drops the request silently: the core's play is not
        // called and nothing is reported back.
        if (getInterceptors().interceptPlay(playOptions)) {
            return;
        }
        getCore().play();
    }

    // 暂停
    @Override
    public void pause(PlayOptions playOptions) {
        if (getInterceptors().interceptPause(playOptions)) {
            return;
        }
        getCore().pause();
    }

    // 恢复
    @Override
    public void resume(PlayOptions playOptions) {
        if (getInterceptors().interceptResume(playOptions)) {
            return;
        }
        getCore().resume();
    }

    // 停止
    @Override
    public void stop(PlayOptions playOptions) {
        if (getInterceptors().interceptStop(playOptions)) {
            return;
        }
        getCore().stop();
    }

    // Seek设定
    @Override
    public void seekTo(long mPosition, ProgressListener driver) {
        // Seek has no interceptor hook of its own; it is blocked whenever isInterceptEnabled is
        // true, whatever the position or ProgressListener.
        if (getInterceptors().isInterceptEnabled()) {
            return;
        }
        getCore().seekTo(mPosition, driver);
    }

    /**
     * 设置播放器工厂
     */
    @Override
    public void setPlayerFactory(MediaPlayerFactory mediaPlayerFactory) {
        getCore().setPlayerFactory(mediaPlayerFactory);
    }

    /**
     * 设置播放数据：先经过拦截器处理，再交给播放核心和监听器
     */
    @Override
    public void loadModel(PlayerModel playerModel) {
        // Any interceptor can replace the model, and the core and the listeners receive the result
        // rather than the argument.
        PlayerModel mPlayerModel = getInterceptors().interceptModel(playerModel);
        // The core is handed the model before the listeners are told, so a listener reacting to
        // setPlayerModel runs after the core already has it.
        this.getCore().setPlayerModel(mPlayerModel);
        this.getDispatcher().setPlayerModel(mPlayerModel);
    }

    /**
     * Only stores the arguments and wires the lazy initializers; no part is created until a method
     * needs it.
     */
    public PlayerController(final Context context, final EngineConfig config) {
        this.context = context;
        this.config = config;

        this.coreLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                Context context = PlayerController.this.context;
                // Forces the dispatcher, and through it the commands object, to exist before the
                // core, so the core is built with a dispatcher that already has the commands
                // object registered.
                CommandDispatcher mDispatcher = PlayerController.this.getDispatcher();
                EngineConfig config = PlayerController.this.config;
                return new GroupSessionViewHolder(context, mDispatcher, config);
            }
        });
        this.commandsLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new ActionBarPanelParams(PlayerController.this);
            }
        });
        this.interceptorsLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                InterceptorDispatcher interceptorDispatcher = new InterceptorDispatcher();
                // Builds the commands object if needed; as the first interceptor, its answers come
                // before any interceptor added through addInterceptor.
                interceptorDispatcher.addInterceptor(PlayerController.this.getCommands());
                return interceptorDispatcher;
            }
        });
        this.dispatcherLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                CommandDispatcher commandDispatcher = new CommandDispatcher();
                // Both lazies read the commands object through getCommands, so the same instance
                // is both the first interceptor and the first listener.
                commandDispatcher.addActionsListener(PlayerController.this.getCommands());
                return commandDispatcher;
            }
        });

    }
}
