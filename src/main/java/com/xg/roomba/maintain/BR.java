/*
 * Declares the single binding variable id, _all, numbered zero.
 */
package com.xg.roomba.maintain;

public class BR {
  public static final int _all = 0;
}
