/*
 * Integer ids for bindable names; each value indexes DataBinderMapper's name table.
 */
package com.tallavel.tattoocamera;

public class BR {
  public static final int _all = 0;

  public static final int eventLister = 1;
}
