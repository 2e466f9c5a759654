/*
 * Binds music editing into a group scene. The MusicEditScene2 presenter is built lazily and, on
 * first access, added to the group's container under the tag "MusicScene". b() fetches the view
 * model and hands StateChangeObserver the clearSelectedMusicForce property. aa_() asks the AI
 * music service once for a recommendation, sized by the editor's clip count, unless r() has
 * already run; r() starts editing and sets loaded, and s() resets the music. The loaded and
 * requested flags order these calls.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.editor.EditorApi;
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewApi;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MusicScene extends com.bytedance.n.c_2<MusicEditViewModel> implements com.bytedance.h.a_2 {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Property reference used as the key when reading editPreviewApiDelegate.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MusicScene.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;", 0))};
   public MusicEditViewModel viewModel;
   /**
    * Set by r() after initMusicEditing; once true, aa_() skips the AI request and the observer
    * consults the presenter's readiness.
    */
   public boolean loaded;
   /**
    * Set before the fetch starts so aa_() issues at most one AI request per scene.
    */
   public boolean requested;
   /**
    * Creating the presenter also adds it to the group, so the first presenter() call, from r() or
    * s(), carries that side effect.
    */
   public final Lazy<MusicEditScene2> presenter;
   /**
    * Built with LazyThreadSafetyMode.NONE, so it must only be read from one thread.
    */
   public final Lazy<AiMusicService> aiMusicManager;
   public final kotlin.properties.ReadOnlyProperty editPreviewApiDelegate;
   public final com.bytedance.h.d_2 host;
   public final com.bytedance.scene.group.GroupScene sceneGroup;
   public final int containerId;
   /**
    * Passed to the presenter; its openLock.authSuccess() is called by StateChangeObserver.
    */
   public final TaskExecutor args;
   public final Function0<MusicEditViewModel> viewModelProvider;

   public MusicScene(com.bytedance.h.d_2 host, com.bytedance.scene.group.GroupScene sceneGroup, int containerId, TaskExecutor args) {
      this.host = host;
      this.sceneGroup = sceneGroup;
      this.containerId = containerId;
      this.args = args;
      this.presenter = LazyKt.lazy(new PresenterFactory());
      this.aiMusicManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, AiMusicManagerFactory.INSTANCE);
      // Built from l(), which returns host, so host must be assigned before this line, as it is
      // above.
      this.editPreviewApiDelegate = com.bytedance.h.b.a_2.a(this.l(), EditPreviewApi.class, null);
      this.viewModelProvider = MusicViewModelFactory.INSTANCE;
   }

   public com.bytedance.h.d_2 l() {
      return this.host;
   }

   public com.bytedance.scene.group.GroupScene m() {
      return this.sceneGroup;
   }

   public Function0<MusicEditViewModel> o() {
      return this.viewModelProvider;
   }

   public void b() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56357).isSupported) {
         super.b();
         // viewModel stays null until b() runs.
         this.viewModel = com.bytedance.jedi.arch.r.a(com.bytedance.scene.ktx.a_2.b(this.m())).a(MusicEditViewModel.class);
         com.bytedance.jedi.arch.g.a_2.a(this, this.viewModel, ClearSelectedMusicForceProperty.INSTANCE, null, new StateChangeObserver(), 2, null);
      }
   }

   public void aa_() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56354).isSupported) {
         super.aa_();
         // Request the AI music recommendation only once, before the presenter has started.
         if(!this.loaded && !this.requested) {
            this.requested = true;
            // The editor may be absent from the preview state; the request then goes out with a
            // clip count of 0.
            EditorApi editor = (EditorApi)this.editPreviewApi().getEditorState().b();
            long clipCount;
            if(editor != null) {
               clipCount = editor.getClipCount();
            } else {
               clipCount = 0L;
            }

            // The fetch runs on the io scheduler and reports on the main thread; both consumers
            // ignore what they receive, so only fetchMusicById's own side effects remain.
            this.aiMusicManager().fetchMusicById(clipCount).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE);
         }
      }
   }

   public void r() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56353).isSupported) {
         // loaded is set only after initMusicEditing returns, so an exception there leaves aa_()
         // free to request.
         this.presenter().initMusicEditing();
         this.loaded = true;
      }
   }

   public void s() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56356).isSupported) {
         // Calling s() before r() creates and attaches the presenter too.
         this.presenter().resetMusic();
      }
   }

   /**
    * Static bridge that lets StateChangeObserver reach the private presenter().
    */
   public static final MusicEditScene2 presenterOf(MusicScene scene) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{scene}, null, changeQuickRedirect, true, 56358);
      if(result.isSupported) {
         return (MusicEditScene2)result.result;
      } else {
         return scene.presenter();
      }
   }

   private final MusicEditScene2 presenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56355);
      // getValue runs PresenterFactory on the first call only; later calls return the same scene.
      return (MusicEditScene2)(result.isSupported?result.result:this.presenter.getValue());
   }

   private final AiMusicService aiMusicManager() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56359);
      return (AiMusicService)(result.isSupported?result.result:this.aiMusicManager.getValue());
   }

   private final EditPreviewApi editPreviewApi() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56352);
      return (EditPreviewApi)(result.isSupported?result.result:this.editPreviewApiDelegate.getValue(this, $$delegatedProperties[0]));
   }

   final class PresenterFactory extends Lambda<MusicEditScene2> implements Function0<MusicEditScene2> {
      public static ChangeQuickRedirect changeQuickRedirect;

      PresenterFactory() {
         super(0);
      }

      /**
       * Builds the presenter from host and args, then adds it to the group at containerId with tag
       * "MusicScene"; Lazy keeps this to one run.
       */
      public final MusicEditScene2 invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56350);
         if(result.isSupported) {
            return (MusicEditScene2)result.result;
         } else {
            com.bytedance.h.d_2 scope = MusicScene.this.l();
            TaskExecutor executor = MusicScene.this.args;
            MusicEditScene2 scene = new MusicEditScene2(scope, executor);
            com.bytedance.scene.group.GroupScene group = MusicScene.this.m();
            int container = MusicScene.this.containerId;
            String tag = "MusicScene";
            group.add(container, scene, tag);
            return scene;
         }
      }
   }

   final class StateChangeObserver extends Lambda implements Function2 {
      public static ChangeQuickRedirect changeQuickRedirect;

      StateChangeObserver() {
         super(2);
      }

      /**
       * Bridges the untyped Function2 call to the typed overload and returns Unit.
       */
      public Object invoke(Object subscriber, Object event) {
         this.invoke((com.bytedance.jedi.arch.h)subscriber, (com.bytedance.jedi.arch.m)event);
         return Unit.INSTANCE;
      }

      public final void invoke(com.bytedance.jedi.arch.h subscriber, com.bytedance.jedi.arch.m event) {
         if(!PatchProxy.proxy(new Object[]{subscriber, event}, this, changeQuickRedirect, false, 56349).isSupported) {
            // The short-circuit keeps the presenter from being created here, since it is reached
            // only when loaded is true. E.g. loaded false calls authSuccess; loaded true with
            // music ready does nothing.
            if(event != null && (!MusicScene.this.loaded || !MusicScene.presenterOf(MusicScene.this).isMusicReady())) {
               MusicScene.this.args.openLock.authSuccess();
            }

         }
      }
   }
}
