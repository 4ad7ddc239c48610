// Stand-in for StarrySky's PlaybackStateCompatExt: the repeat mode "play the current song once, then stop".
package com.lzx.starrysky.ext;

public class PlaybackStateCompatExt {
    public static final int SINGLE_MODE_ONE = 100;
}
