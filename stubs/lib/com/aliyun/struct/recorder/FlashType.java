// Stand-in for the Aliyun short-video SDK's FlashType (flash mode).
package com.aliyun.struct.recorder;

/**
 * Only ON is defined here; the SDK also has OFF, AUTO and TORCH.
 */
public enum FlashType {
    ON
}
