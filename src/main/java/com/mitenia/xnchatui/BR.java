/*
 * Holds one integer constant, _all, fixed at zero, nothing else.
 */
package com.mitenia.xnchatui;

public class BR {
  public static final int _all = 0;
}
