/*
 * Key function that returns null for any item it is given.
 */
package com.zalvovel.presentation.dashboard

internal object DrawerItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
