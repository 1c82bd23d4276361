/*
 * Holds the app's custom permission name as a string constant.
 */
package com.tallavel.tattoocamera;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.tallavel.tattoocamera.permission.C2D_MESSAGE";
  }
}
