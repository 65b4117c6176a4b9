/*
 * Holds the binding variable ids for this module; _all, with id 0, is the only one defined.
 */
package com.xg.roomba.setting;

public class BR {
  public static final int _all = 0;
}
