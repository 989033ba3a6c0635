/*
 * Receives the path strings of picked gallery media, in picker order.
 */
package com.valvidor.ameiju.util

interface SelectImgCall {

    fun onSelect(imgPathList: List<String>)
}
