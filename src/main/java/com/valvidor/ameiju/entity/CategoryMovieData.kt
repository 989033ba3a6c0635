package com.valvidor.ameiju.entity

/**
 * list has no default and must be passed; it may be empty.
 */
class CategoryMovieData(var list : MutableList<CategoryMovieEntity>)
