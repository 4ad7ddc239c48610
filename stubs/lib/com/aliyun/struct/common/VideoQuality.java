// Stand-in for the Aliyun short-video SDK's VideoQuality (video quality).
package com.aliyun.struct.common;

/**
 * Only HD is defined here; the SDK defines more qualities.
 */
public enum VideoQuality {
    HD
}
