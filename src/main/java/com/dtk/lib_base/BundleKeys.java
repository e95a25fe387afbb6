package com.dtk.lib_base;

/**
 * Keys of the values handed to screens in a Bundle.
 */
public interface BundleKeys {
    String GOODS_DATA = "goods_data";
    String CHILD_BEANS = "child_beans";
}
