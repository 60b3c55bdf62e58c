// Stand-in for ijkplayer's IjkLibLoader (ijkplayer is not served): loads the native libraries.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
