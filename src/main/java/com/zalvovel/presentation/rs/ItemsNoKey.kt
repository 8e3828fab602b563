/*
 * Key function that ignores its item and always returns null.
 */
package com.zalvovel.presentation.rs

object ItemsNoKey : Function1<String, Nothing?> {
    override fun invoke(item: String): Nothing? = null
}
