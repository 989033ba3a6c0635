package com.valvidor.ameiju.ad;

/**
 * 视频广告关闭事件
 */
public class ADCloseEvent {
}
