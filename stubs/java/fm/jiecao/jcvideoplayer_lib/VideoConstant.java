// Stand-in for the jiecao video player fork's VideoConstant (the fork is not served): the list
// player that the app's screens last started.
package fm.jiecao.jcvideoplayer_lib;

public class VideoConstant {
    public static JCVideoPlayerStandard currentPlayer;
}
