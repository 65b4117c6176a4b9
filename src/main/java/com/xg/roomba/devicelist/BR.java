/*
 * Declares the data-binding variable ids for this module; only _all, with id zero, exists.
 */
package com.xg.roomba.devicelist;

public class BR {
  public static final int _all = 0;
}
