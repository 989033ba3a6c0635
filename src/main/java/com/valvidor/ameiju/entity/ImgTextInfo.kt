/*
 * Groups title, description, link and image url strings, each empty by default.
 */
package com.valvidor.ameiju.entity

class ImgTextInfo(var title: String = "", var desc: String = "", var url: String = "",var imgUrl: String = "")
