package com.valvidor.ameiju.ad;

/**
 * 对话框广告关闭事件
 */
public class ADDialogCloseEvent {
}
