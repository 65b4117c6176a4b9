/*
 * Declares a resource binding class with a single zero-valued constant.
 */
package com.briletor.plugin;

public class BR {
    public static final int _all = 0x00000000;
}
