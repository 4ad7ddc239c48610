// Stand-in for StarrySky's SongInfo: one playable song.
package com.lzx.starrysky.model;

public class SongInfo {
    private String songId;
    private String songUrl;
    private String songName;
    private String artist;
    private long duration;

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    /** Milliseconds; known once the song has been prepared. */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
