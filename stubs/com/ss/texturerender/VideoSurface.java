// Stand-in for the engine SDK's texture renderer (com.ss.texturerender): the surface it renders
// video frames into. The stand-in engine renders through android.media.MediaPlayer and makes none.
package com.ss.texturerender;

public class VideoSurface {
}
