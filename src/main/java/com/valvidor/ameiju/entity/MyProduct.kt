/*
 * Extends LitePalSupport, so a title and an image path can be stored through LitePal.
 */
package com.valvidor.ameiju.entity

import org.litepal.crud.LitePalSupport

class MyProduct(var title: String = "", var imgPath: String = "") : LitePalSupport()
