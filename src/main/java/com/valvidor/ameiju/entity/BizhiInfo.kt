/*
 * Holds one url string, which is empty unless a value is passed.
 */
package com.valvidor.ameiju.entity

class BizhiInfo(var url: String = "")
