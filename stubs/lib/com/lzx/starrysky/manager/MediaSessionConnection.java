// Stand-in for StarrySky's MediaSessionConnection: the player lives in-process here, so there is no service to bind.
package com.lzx.starrysky.manager;

public class MediaSessionConnection {
    private static final MediaSessionConnection INSTANCE = new MediaSessionConnection();

    public static MediaSessionConnection getInstance() {
        return INSTANCE;
    }

    public void connect() {
    }

    public void disconnect() {
    }
}
