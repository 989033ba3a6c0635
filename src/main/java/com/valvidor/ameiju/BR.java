/*
 * Holds a single public integer constant, _all, set to zero.
 */
package com.valvidor.ameiju;

public class BR {
  public static final int _all = 0;
}
