package com.ss.android.ugc.aweme.im.sdk.media.choose.picker;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.List;

/**
 * The media chooser of one activity, shared by the chat's media panel and its gallery input: the
 * media of the selected album, and the selection handed to the panel from outside.
 */
public class MediaChooseViewModel2 extends MediaChooseViewModel {
    public static final Companion Companion = new Companion();
    private final MutableLiveData<ChooseResult> selection = new MutableLiveData<>();
    private final LiveData<List<MediaItem2>> mediaList = Transformations.map(getSelectedAlbum(), new Function<AlbumData, List<MediaItem2>>() {
        @Override
        public List<MediaItem2> apply(AlbumData album) {
            return album != null ? album.getMediaList() : null;
        }
    });

    public LiveData<List<MediaItem2>> getMediaList() {
        return mediaList;
    }

    public MutableLiveData<ChooseResult> getSelection() {
        return selection;
    }

    public static final class Companion {
        public MediaChooseViewModel2 of(FragmentActivity activity) {
            return ViewModelProviders.of(activity).get(MediaChooseViewModel2.class);
        }
    }
}
