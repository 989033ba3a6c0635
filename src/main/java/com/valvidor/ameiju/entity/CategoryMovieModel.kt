/*
 * Wraps a code, a message and nullable CategoryMovieData; the code defaults to -1.
 */
package com.valvidor.ameiju.entity

class CategoryMovieModel(var code : Int = -1,
						 var msg : String = "",
						 var data : CategoryMovieData?)
