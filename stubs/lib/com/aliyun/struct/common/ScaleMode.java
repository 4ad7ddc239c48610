// Stand-in for the Aliyun short-video SDK's ScaleMode (crop fill mode).
package com.aliyun.struct.common;

/**
 * Only PS is defined here; the SDK also has LB.
 */
public enum ScaleMode {
    PS
}
