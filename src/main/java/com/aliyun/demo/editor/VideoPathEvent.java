package com.aliyun.demo.editor;

/**
 * Carries the path of the recorded or edited video.
 */
public class VideoPathEvent {

    private String path;

    /**
     * The path is set once here and has no setter.
     */
    public VideoPathEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
