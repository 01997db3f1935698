// Stand-in for DKPlayer's ijk player module (needs native libraries): only the members this app calls, written from its callers.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/** Plays through the platform MediaPlayer of the served DKPlayer. */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // Returns a platform AndroidMediaPlayer in this stub, unlike DKPlayer, which returns an
        // IjkPlayer.
        return new AndroidMediaPlayer(context);
    }
}
