/*
 * Holds a top image string and movie content text, both empty by default.
 */
package com.valvidor.ameiju.entity

class MovieInfoEntity(var top_image: String = "", var movie_content: String = "")
