/*
 * Holds this module's data-binding variable ids, of which only the catch-all id 0 exists.
 */
package com.xg.roomba.message;

public class BR {
  public static final int _all = 0;
}
