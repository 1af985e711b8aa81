package app.sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * A short sound: the caller sets context and player, play() starts it (looping if asked) and
 * releases the player when it ends.
 */
public final class SoundEffect {
    public final int kind;
    public final boolean looping;
    public Context context;
    public MediaPlayer player;

    public SoundEffect(int kind, boolean looping) {
        this.kind = kind;
        this.looping = looping;
    }

    public void play() {
        // MediaPlayer.create gives null when the sound cannot be prepared; then nothing plays.
        if (player != null) {
            player.setLooping(looping);
            // A sound that plays once lets its player go when it ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
