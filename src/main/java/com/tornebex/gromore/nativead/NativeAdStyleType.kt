/*
 * Native ad styles, each with an integer code: express is 1, native is 2.
 */
package com.tornebex.gromore.nativead

enum class NativeAdStyleType(val styleType:Int) {
    TYPE_EXPRESS(1),
    TYPE_NATIVE(2)
}
