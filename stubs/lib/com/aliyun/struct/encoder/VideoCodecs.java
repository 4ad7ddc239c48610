// Stand-in for the Aliyun short-video SDK's VideoCodecs (video encoder).
package com.aliyun.struct.encoder;

/**
 * Only H264_HARDWARE is defined here; the SDK also has software encoders.
 */
public enum VideoCodecs {
    H264_HARDWARE
}
