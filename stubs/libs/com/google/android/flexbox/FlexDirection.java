package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's direction constants (the served Flexbox 3.x needs AndroidX).
 */
public interface FlexDirection {
    int ROW = 0;
}
