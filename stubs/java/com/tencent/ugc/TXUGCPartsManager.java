// Stand-in for Tencent LiteAV UGC's TXUGCPartsManager (the served LiteAV is native): the parts
// recorded so far, as files.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> parts = new ArrayList<>();

    synchronized void addPart(String path) {
        parts.add(path);
    }

    public synchronized List<String> getPartsPathList() {
        return new ArrayList<>(parts);
    }

    public synchronized void deleteAllParts() {
        for (String path : parts) {
            new File(path).delete();
        }
        parts.clear();
    }
}
