/*
 * Declares string constants naming custom Android permissions, grouped in a nested permission
 * class.
 */
package com.galberex.center;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.qinghai.hongshizi.permission.RECEIVE_MSG";
    public static final String hongshizi = "getui.permission.GetuiService.com.qinghai.hongshizi";
  }
}
