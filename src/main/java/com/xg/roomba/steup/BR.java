/*
 * Holds one binding id, _all, equal to 0.
 */
package com.xg.roomba.steup;

public class BR {
  public static final int _all = 0;
}
