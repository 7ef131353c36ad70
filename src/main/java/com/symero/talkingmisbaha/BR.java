/*
 * Holds one binding identifier, _all, whose value is 0.
 */
package com.symero.talkingmisbaha;

public class BR {
  public static final int _all = 0;
}
