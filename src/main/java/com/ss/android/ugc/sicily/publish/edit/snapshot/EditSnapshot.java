/*
 * Plain holder for edit state captured for later restore or comparison: album, cover info,
 * challenges, publish model and interact sticker state.
 */
package com.ss.android.ugc.sicily.publish.edit.snapshot;

import com.ss.android.ugc.aweme.image.ImageAlbum;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.sicily.publish.data.CoverInfo;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerHost;
import com.ss.ugc.aweme.creative.PublishModel;

import java.util.List;

public class EditSnapshot {

    public ImageAlbum imageAlbum;

    /**
     * applySnapshot calls applyCoverTo on this field, so it must be set before a restore.
     */
    public CoverInfo dataApplier;

    public List<AVChallenge> challenges;

    public PublishModel publishModel;

    public InteractStickerHost interactState;
}
