package com.valvidor.ameiju.entity

/**
 * data has no default and must be passed; the list may be empty.
 */
class CategoryMovieData(var list : MutableList<CategoryMovieEntity>)
