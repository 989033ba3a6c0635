/*
 * Pairs an image resource id with a name and a tag; the id defaults to zero.
 */
package com.valvidor.ameiju.entity

class GameInfo(var imgResId: Int = 0, var name: String = "", var tag: String = "")
