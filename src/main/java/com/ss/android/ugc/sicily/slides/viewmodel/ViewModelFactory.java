/*
 * Builds the slides view models directly: create tests the requested class against four known
 * classes in order and returns a new instance for the first match. Any other class is passed to
 * the parent factory's reflective construction.
 */
package com.ss.android.ugc.sicily.slides.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.sicily.slides.mute.MuteController;
import com.ss.android.ugc.sicily.slides.mute.MuteViewModel;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideStateViewModel;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom also matches when modelClass is a supertype of the listed class, so a
    // request for a shared base type gets the first listed class.
    if (modelClass.isAssignableFrom(SlideViewModel.class)) {
      return (T) new SlideViewModel();
    } else if (modelClass.isAssignableFrom(MuteViewModel.class)) {
      return (T) new MuteViewModel();
    } else if (modelClass.isAssignableFrom(SlideStateViewModel.class)) {
      return (T) new SlideStateViewModel();
    } else if (modelClass.isAssignableFrom(MuteController.class)) {
      return (T) new MuteController();
    }
    return super.create(modelClass);
  }
}
