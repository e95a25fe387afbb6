package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's justify constants (the served Flexbox 3.x needs AndroidX).
 */
public interface JustifyContent {
    int FLEX_START = 0;
}
