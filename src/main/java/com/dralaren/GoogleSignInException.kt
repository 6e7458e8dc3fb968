/*
 * Exception carrying a string code and optional string-keyed details, empty by default.
 */
package com.dralaren

class GoogleSignInException(
    val code: String,
    message: String,
    val userInfo: Map<String, String> = emptyMap(),
) : Exception(message)
