// Stand-in for the Aliyun short-video SDK's CameraType (camera facing).
package com.aliyun.struct.recorder;

/**
 * Only FRONT is defined here; the SDK also has BACK.
 */
public enum CameraType {
    FRONT
}
