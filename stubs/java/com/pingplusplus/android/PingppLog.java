// Stand-in for the Ping++ SDK's PingppLog (Ping++ is not served): the debug-log switch.
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
