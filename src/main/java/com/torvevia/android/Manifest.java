/*
 * Holds a custom permission name as a string constant.
 */
package com.torvevia.android;

public final class Manifest {
  public static final class permission {
    public static final String demo = "getui.permission.GetuiService.com.getui.demo";
  }
}
