/*
 * Holds the single data-binding constant _all, fixed at 0.
 */
package com.brivevik.aksdjfl.camera;

public class BR {
  public static final int _all = 0;
}
