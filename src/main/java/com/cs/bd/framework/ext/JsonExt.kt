/*
 * Serializes any object to a JSON string with one shared Gson instance.
 */
package com.cs.bd.framework.ext

import com.google.gson.Gson

private val gson = Gson()

/** 转为JSON字符串 */
fun Any.toJson(): String = gson.toJson(this)
