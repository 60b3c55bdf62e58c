/*
 * Holds the names of four custom permissions under the app's package prefix, as constants for code
 * that refers to them.
 */
package com.mellavio.renrenjiang;

public final class Manifest {
  public static final class permission {
    public static final String mipushReceive = "com.mellavio.renrenjiang.permission.MIPUSH_RECEIVE";
    public static final String processPushMsg = "com.mellavio.renrenjiang.permission.PROCESS_PUSH_MSG";
    public static final String pushProvider = "com.mellavio.renrenjiang.permission.PUSH_PROVIDER";
    public static final String pushWriteProvider = "com.mellavio.renrenjiang.permission.PUSH_WRITE_PROVIDER";
  }
}
