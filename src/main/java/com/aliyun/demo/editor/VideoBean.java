/*
 * Holds the settings of an editing project as mutable state: project-wide output and audio values
 * at the top level, then nested beans for the project directory and file, and a track list whose
 * tracks each hold a list of clips. There is no logic beyond get and set, so nothing enforces
 * ranges or consistency between values, and a reader sees exactly what the last setter stored.
 * There is no constructor, so until set every int is 0, every boolean false, and every String,
 * nested bean and list null. Callers go top-down: getMTrackList, then get_ClipList on each track,
 * then the clip getters.
 */
package com.aliyun.demo.editor;

import java.util.List;

public class VideoBean {

    /**
     * The field name already starts with "is", so the boolean getter built from it by the bean
     * naming pattern is isIsSilence rather than isSilence.
     */
    private boolean isSilence;
    /**
     * Its type has no members, so the only information this field carries is whether a reference
     * was set or it is still null.
     */
    private MAudioMixOverrideBean mAudioMixOverride;
    private int mAudioMixVolume;
    private MAudioVolumeOverrideBean mAudioVolumeOverride;
    private int mBackgroundColor;
    private int mBps;
    private int mCrf;
    private int mDisplayMode;
    private int mFillBackgroundColor;
    private int mFps;
    private boolean mGeneratePreview;
    private int mGop;
    private int mLastModified;
    private int mLayoutVersion;
    private int mMVId;
    private boolean mNeedClearMvAudio;
    private int mOutputHeight;
    private int mOutputWidth;
    private int mPrimaryVolume;
    private MProjectDirBean mProjectDir;
    private MProjectFileBean mProjectFile;
    private int mProjectVersion;
    /**
     * This is the only top-level String; it stays null until setMRequestID is called and is stored
     * unchanged, with no format check.
     */
    private String mRequestID;
    private int mScaleMode;
    private int mVideoCodec;
    private int mVideoQuality;
    private int type;
    /**
     * The List<?> fields, here and for audio mixes, static images, time filters and pasters,
     * accept lists of any element type; through the wildcard a caller can read elements only as
     * Object and can add nothing but null.
     */
    private List<?> mAnimationFilters;
    private List<?> mAudioMixes;
    private List<?> mStaticImages;
    private List<?> mTimeFilters;
    /**
     * Unlike the wildcard lists this one is typed, so elements come back as MTrackListBean without
     * a cast; it is the entry point to per-track and per-clip data.
     */
    private List<MTrackListBean> mTrackList;
    private List<?> pasterList;

    public boolean isIsSilence() {
        return isSilence;
    }

    public void setIsSilence(boolean isSilence) {
        this.isSilence = isSilence;
    }

    public MAudioMixOverrideBean getMAudioMixOverride() {
        return mAudioMixOverride;
    }

    public void setMAudioMixOverride(MAudioMixOverrideBean mAudioMixOverride) {
        this.mAudioMixOverride = mAudioMixOverride;
    }

    public int getMAudioMixVolume() {
        return mAudioMixVolume;
    }

    public void setMAudioMixVolume(int mAudioMixVolume) {
        this.mAudioMixVolume = mAudioMixVolume;
    }

    public MAudioVolumeOverrideBean getMAudioVolumeOverride() {
        return mAudioVolumeOverride;
    }

    public void setMAudioVolumeOverride(MAudioVolumeOverrideBean mAudioVolumeOverride) {
        this.mAudioVolumeOverride = mAudioVolumeOverride;
    }

    public int getMBackgroundColor() {
        return mBackgroundColor;
    }

    public void setMBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    public int getMBps() {
        return mBps;
    }

    public void setMBps(int mBps) {
        this.mBps = mBps;
    }

    public int getMCrf() {
        return mCrf;
    }

    public void setMCrf(int mCrf) {
        this.mCrf = mCrf;
    }

    /**
     * This is the project-level display mode; each ClipListBean has its own mDisplayMode, and
     * setting one never changes the other. The same holds for mFps and mGop against a clip's mFps
     * and gop.
     */
    public int getMDisplayMode() {
        return mDisplayMode;
    }

    public void setMDisplayMode(int mDisplayMode) {
        this.mDisplayMode = mDisplayMode;
    }

    public int getMFillBackgroundColor() {
        return mFillBackgroundColor;
    }

    public void setMFillBackgroundColor(int mFillBackgroundColor) {
        this.mFillBackgroundColor = mFillBackgroundColor;
    }

    public int getMFps() {
        return mFps;
    }

    public void setMFps(int mFps) {
        this.mFps = mFps;
    }

    public boolean isMGeneratePreview() {
        return mGeneratePreview;
    }

    public void setMGeneratePreview(boolean mGeneratePreview) {
        this.mGeneratePreview = mGeneratePreview;
    }

    public int getMGop() {
        return mGop;
    }

    public void setMGop(int mGop) {
        this.mGop = mGop;
    }

    public int getMLastModified() {
        return mLastModified;
    }

    public void setMLastModified(int mLastModified) {
        this.mLastModified = mLastModified;
    }

    public int getMLayoutVersion() {
        return mLayoutVersion;
    }

    public void setMLayoutVersion(int mLayoutVersion) {
        this.mLayoutVersion = mLayoutVersion;
    }

    public int getMMVId() {
        return mMVId;
    }

    public void setMMVId(int mMVId) {
        this.mMVId = mMVId;
    }

    public boolean isMNeedClearMvAudio() {
        return mNeedClearMvAudio;
    }

    public void setMNeedClearMvAudio(boolean mNeedClearMvAudio) {
        this.mNeedClearMvAudio = mNeedClearMvAudio;
    }

    public int getMOutputHeight() {
        return mOutputHeight;
    }

    /**
     * Width and height are separate ints with no check, so setting one never adjusts the other and
     * keeping an aspect ratio is up to the caller.
     */
    public void setMOutputHeight(int mOutputHeight) {
        this.mOutputHeight = mOutputHeight;
    }

    public int getMOutputWidth() {
        return mOutputWidth;
    }

    public void setMOutputWidth(int mOutputWidth) {
        this.mOutputWidth = mOutputWidth;
    }

    public int getMPrimaryVolume() {
        return mPrimaryVolume;
    }

    public void setMPrimaryVolume(int mPrimaryVolume) {
        this.mPrimaryVolume = mPrimaryVolume;
    }

    public MProjectDirBean getMProjectDir() {
        return mProjectDir;
    }

    public void setMProjectDir(MProjectDirBean mProjectDir) {
        this.mProjectDir = mProjectDir;
    }

    public MProjectFileBean getMProjectFile() {
        return mProjectFile;
    }

    public void setMProjectFile(MProjectFileBean mProjectFile) {
        this.mProjectFile = mProjectFile;
    }

    public int getMProjectVersion() {
        return mProjectVersion;
    }

    public void setMProjectVersion(int mProjectVersion) {
        this.mProjectVersion = mProjectVersion;
    }

    public String getMRequestID() {
        return mRequestID;
    }

    public void setMRequestID(String mRequestID) {
        this.mRequestID = mRequestID;
    }

    public int getMScaleMode() {
        return mScaleMode;
    }

    public void setMScaleMode(int mScaleMode) {
        this.mScaleMode = mScaleMode;
    }

    public int getMVideoCodec() {
        return mVideoCodec;
    }

    public void setMVideoCodec(int mVideoCodec) {
        this.mVideoCodec = mVideoCodec;
    }

    public int getMVideoQuality() {
        return mVideoQuality;
    }

    public void setMVideoQuality(int mVideoQuality) {
        this.mVideoQuality = mVideoQuality;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<?> getMAnimationFilters() {
        return mAnimationFilters;
    }

    public void setMAnimationFilters(List<?> mAnimationFilters) {
        this.mAnimationFilters = mAnimationFilters;
    }

    public List<?> getMAudioMixes() {
        return mAudioMixes;
    }

    public void setMAudioMixes(List<?> mAudioMixes) {
        this.mAudioMixes = mAudioMixes;
    }

    public List<?> getMStaticImages() {
        return mStaticImages;
    }

    public void setMStaticImages(List<?> mStaticImages) {
        this.mStaticImages = mStaticImages;
    }

    public List<?> getMTimeFilters() {
        return mTimeFilters;
    }

    public void setMTimeFilters(List<?> mTimeFilters) {
        this.mTimeFilters = mTimeFilters;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing tracks through the result
     * changes this bean; it is null until setMTrackList runs.
     */
    public List<MTrackListBean> getMTrackList() {
        return mTrackList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null returns the field to its unset state.
     */
    public void setMTrackList(List<MTrackListBean> mTrackList) {
        this.mTrackList = mTrackList;
    }

    public List<?> getPasterList() {
        return pasterList;
    }

    public void setPasterList(List<?> pasterList) {
        this.pasterList = pasterList;
    }

    /**
     * Declared static, so it can be created as new VideoBean.MAudioMixOverrideBean() without an
     * enclosing VideoBean; having no fields, any two instances carry the same data.
     */
    public static class MAudioMixOverrideBean {
    }

    /**
     * Same shape as MAudioMixOverrideBean: no members, so presence versus null is all it records.
     */
    public static class MAudioVolumeOverrideBean {
    }

    /**
     * Wraps a single path string; MProjectFileBean has the same contents but is a distinct type,
     * so a directory bean cannot be passed where a file bean is expected.
     */
    public static class MProjectDirBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Kept separate from MProjectDirBean despite identical contents; path is null until setPath is
     * called.
     */
    public static class MProjectFileBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Fields here start with an underscore, so accessors such as get_Volume and get_ClipList keep
     * that underscore in their names.
     */
    public static class MTrackListBean {

        private String id;
        /**
         * Stored as a double, unlike the int volume fields of VideoBean, so fractional values are
         * kept as given; no range is enforced.
         */
        private double _Volume;
        /**
         * Nanoseconds, so a long: an int would top out near 2.1 seconds.
         */
        private long _DurationNano;
        /**
         * Null until set_ClipList runs; the getter returns this same list, so edits made through
         * it reach the track.
         */
        private List<ClipListBean> _ClipList;

        /**
         * Returns the stored value only; it is not computed from the clips, so it can disagree
         * with their startTime and endTime.
         */
        public long get_DurationNano() {
            return _DurationNano;
        }

        public void set_DurationNano(long _DurationNano) {
            this._DurationNano = _DurationNano;
        }

        public double get_Volume() {
            return _Volume;
        }

        public void set_Volume(double _Volume) {
            this._Volume = _Volume;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ClipListBean> get_ClipList() {
            return _ClipList;
        }

        public void set_ClipList(List<ClipListBean> _ClipList) {
            this._ClipList = _ClipList;
        }

        /**
         * Static and nested inside MTrackListBean, so it is named
         * VideoBean.MTrackListBean.ClipListBean and needs no enclosing instance to be created.
         */
        public static class ClipListBean {

            /**
             * startTime and endTime are separate ints with no check that endTime is at least
             * startTime, and mDuration is stored rather than derived, so a clip with startTime
             * 1000 and endTime 3000 may still report any mDuration.
             */
            private int endTime;
            private int gop;
            private int mBitrate;
            private int mDisplayMode;
            private int mDuration;
            private int mFps;
            private int mId;
            private int mInAnimation;
            private int mInDuration;
            /**
             * mInDuration, mOutDuration and mOverlapDuration are likewise independent of
             * mDuration; nothing checks that they fit inside the clip's span.
             */
            private int mMusicWeight;
            private int mOutAnimation;
            private int mOutDuration;
            private int mOverlapDuration;
            private int mediaHeight;
            /**
             * A free-form String, null until set; nothing restricts it to a fixed set of values.
             */
            private String mediaType;
            private int mediaWidth;
            private int quality;
            private int rotation;
            /**
             * Stored exactly as passed to setSrc; nothing here checks that it names an existing
             * source.
             */
            private String src;
            private int startTime;

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public int getGop() {
                return gop;
            }

            public void setGop(int gop) {
                this.gop = gop;
            }

            public int getMBitrate() {
                return mBitrate;
            }

            public void setMBitrate(int mBitrate) {
                this.mBitrate = mBitrate;
            }

            public int getMDisplayMode() {
                return mDisplayMode;
            }

            public void setMDisplayMode(int mDisplayMode) {
                this.mDisplayMode = mDisplayMode;
            }

            public int getMDuration() {
                return mDuration;
            }

            public void setMDuration(int mDuration) {
                this.mDuration = mDuration;
            }

            public int getMFps() {
                return mFps;
            }

            public void setMFps(int mFps) {
                this.mFps = mFps;
            }

            public int getMId() {
                return mId;
            }

            public void setMId(int mId) {
                this.mId = mId;
            }

            public int getMInAnimation() {
                return mInAnimation;
            }

            public void setMInAnimation(int mInAnimation) {
                this.mInAnimation = mInAnimation;
            }

            public int getMInDuration() {
                return mInDuration;
            }

            public void setMInDuration(int mInDuration) {
                this.mInDuration = mInDuration;
            }

            public int getMMusicWeight() {
                return mMusicWeight;
            }

            public void setMMusicWeight(int mMusicWeight) {
                this.mMusicWeight = mMusicWeight;
            }

            public int getMOutAnimation() {
                return mOutAnimation;
            }

            public void setMOutAnimation(int mOutAnimation) {
                this.mOutAnimation = mOutAnimation;
            }

            public int getMOutDuration() {
                return mOutDuration;
            }

            public void setMOutDuration(int mOutDuration) {
                this.mOutDuration = mOutDuration;
            }

            public int getMOverlapDuration() {
                return mOverlapDuration;
            }

            public void setMOverlapDuration(int mOverlapDuration) {
                this.mOverlapDuration = mOverlapDuration;
            }

            public int getMediaHeight() {
                return mediaHeight;
            }

            public void setMediaHeight(int mediaHeight) {
                this.mediaHeight = mediaHeight;
            }

            public String getMediaType() {
                return mediaType;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public int getMediaWidth() {
                return mediaWidth;
            }

            public void setMediaWidth(int mediaWidth) {
                this.mediaWidth = mediaWidth;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public int getRotation() {
                return rotation;
            }

            /**
             * Any int is accepted without normalizing, so 450 stays 450 rather than becoming 90,
             * and negative values are kept as given.
             */
            public void setRotation(int rotation) {
                this.rotation = rotation;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public int getStartTime() {
                return startTime;
            }

            /**
             * Setting startTime leaves endTime and mDuration untouched; a caller changing a clip's
             * span must update each field itself.
             */
            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }
        }
    }


}
