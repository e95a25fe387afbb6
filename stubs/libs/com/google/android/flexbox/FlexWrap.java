package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's wrap constants (the served Flexbox 3.x needs AndroidX).
 */
public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
