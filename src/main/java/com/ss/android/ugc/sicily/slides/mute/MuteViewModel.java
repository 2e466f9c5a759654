/*
 * Holds observable position, enabled and label values, plus a field for a comment list binding.
 * The class never sets them itself, so each LiveData holds null until a caller posts a value.
 */
package com.ss.android.ugc.sicily.slides.mute;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MuteViewModel  extends TaggedViewModel {
  public final MutableLiveData<Integer> positionData = new MutableLiveData<>();

  public final MutableLiveData<Boolean> enabledData = new MutableLiveData<>();

  public final MutableLiveData<String> labelData = new MutableLiveData<>();

  public FluentList<CommentItem, ?, ?> commentBinding;


  /**
   * The companion has no members and carries no state.
   */
  public static final MuteViewModel.Companion Companion = new MuteViewModel.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
