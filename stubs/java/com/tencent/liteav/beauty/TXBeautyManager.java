// Stand-in for Tencent LiteAV's TXBeautyManager (the served LiteAV is native): the beauty-filter
// control, held by the code but not called.
package com.tencent.liteav.beauty;

public interface TXBeautyManager {
}
