/*
 * Carries one movie's fields, all as strings and all empty by default, including score and year.
 */
package com.valvidor.ameiju.entity

class CategoryMovieEntity(var id: String = "",
						  var title: String = "",
						  var list_image: String = "",
						  var top_image: String = "",
						  var score: String = "",
						  var year : String = "",
						  var area : String = "",
						  var director : String = "")
