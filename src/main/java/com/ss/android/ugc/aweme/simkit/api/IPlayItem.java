/*
 * Describes one playable item by its id, sources and optional metadata. Only getItemId and
 * getSources are abstract, and every other getter defaults to zero or null.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.HashMap;
import java.util.List;

public interface IPlayItem {
  String getItemId();

  default long getDuration() {
    return 0;
  }

  default String getAuthorId() {
    return null;
  }

  List<IVideoSourceInfo> getSources();

  default List<IVideoSourceInfo> getBackupSources() {
    return null;
  }

  default IPlayerTrackInfo getPlayInfo() {
    return null;
  }

  default SimPlayerOptions getCoverInfo() {
    return null;
  }

  default HashMap<String, Object> getExtras() {
    return null;
  }

  default long getStartPosition() {
    return 0;
  }

  default float getAspectRatio() {
    return 0.0f;
  }
}
