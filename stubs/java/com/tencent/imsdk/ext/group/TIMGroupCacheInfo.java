// Stand-in for Tencent IM's ext.group.TIMGroupCacheInfo (IM SDK 4.x and earlier; not served):
// cached group details handed to conversation views.
package com.tencent.imsdk.ext.group;

public class TIMGroupCacheInfo {
}
