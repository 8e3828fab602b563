/*
 * Key function that returns null for any menu item it is given.
 */
package com.zalvovel.presentation.dashboard

internal object DrawerMenuItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
