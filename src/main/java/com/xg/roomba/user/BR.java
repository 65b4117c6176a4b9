/*
 * Defines the only binding variable id, _all, as 0; DataBinderMapperImpl maps 0 back to "_all".
 */
package com.xg.roomba.user;

public class BR {
  public static final int _all = 0;
}
