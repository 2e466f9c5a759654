// Stand-in for the engine SDK's native media loader (com.ss.mediakit.medialoader): listens to the
// loader's fetches.
package com.ss.mediakit.medialoader;

public interface LoaderListener {
}
