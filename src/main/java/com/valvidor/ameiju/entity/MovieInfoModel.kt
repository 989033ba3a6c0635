/*
 * Wraps a code, a message and nullable MovieInfoEntity data; the code defaults to -1.
 */
package com.valvidor.ameiju.entity

class MovieInfoModel(var code: Int = -1, var msg: String = "", var data: MovieInfoEntity?)
