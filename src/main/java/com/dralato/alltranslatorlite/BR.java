/*
 * Holds the single data-binding property id, _all, with value 0.
 */
package com.dralato.alltranslatorlite;

public class BR {
  public static final int _all = 0;
}
