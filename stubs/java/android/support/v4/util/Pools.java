// Stand-in for the old support library's Pools (not on the class path; the app uses androidx), which
// Fresco 1.1's bitmap decoders name: the same object pool, handed on to androidx.core's.
package android.support.v4.util;

public final class Pools {

    private Pools() {
    }

    public static class SynchronizedPool<T> extends androidx.core.util.Pools.SynchronizedPool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }
    }
}
