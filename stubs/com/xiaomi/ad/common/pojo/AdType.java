// Stand-in for the Xiaomi Mimo ad SDK: the kinds of ad a worker serves.
package com.xiaomi.ad.common.pojo;

/**
 * Only two kinds here; the SDK's enum also has banner and splash.
 */
public enum AdType {
    AD_INTERSTITIAL,
    AD_REWARDED_VIDEO
}
