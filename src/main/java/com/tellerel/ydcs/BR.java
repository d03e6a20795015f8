/*
 * Holds data-binding field ids; only _all, with value zero, is defined.
 */
package com.tellerel.ydcs;

public class BR {
  public static final int _all = 0;
}
