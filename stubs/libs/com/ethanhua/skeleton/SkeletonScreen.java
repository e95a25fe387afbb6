package com.ethanhua.skeleton;

/**
 * Stand-in for Skeleton's screen (the library is not served).
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
