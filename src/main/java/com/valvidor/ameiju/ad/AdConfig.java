/*
 * Global switch: when it is true, AdFragment skips the video ad and runs its close callback at
 * once.
 */
package com.valvidor.ameiju.ad;

public class AdConfig {
    /**
     * 是否关闭广告
     */
    public static boolean adDisable = false;
}
