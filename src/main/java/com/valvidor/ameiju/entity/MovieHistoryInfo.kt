/*
 * LitePalSupport-backed record of a movie id, title, path, time string and local flag.
 */
package com.valvidor.ameiju.entity

import org.litepal.crud.LitePalSupport

class MovieHistoryInfo : LitePalSupport() {

	var movieId = 0L
	var title: String = ""
	var videoPath: String = ""//影片的id 或者是 文件的路径
	var createTime: String = ""
	/**
	 * Defaults to true when not set.
	 */
	var isLocal: Boolean = true

}
