package com.ss.android.ugc.sicily.publish.edit.ve;

import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

/**
 * Gets the VE editor ready to load its native libraries: the library manager of the app's
 * Application installs its loaders, once.
 */
@Metadata
public final class EditVeHelper {
  public static final Companion Companion = new Companion();
  private static final EditVeHelper instance = new EditVeHelper();

  public static EditVeHelper getInstance() {
    return instance;
  }

  public void init() {
    VeLibraryManager.getInstance(AppInfo2.instance.getApplication()).init();
  }

  @Metadata
  public static final class Companion {
    public final void init() {
      instance.init();
    }
  }
}
