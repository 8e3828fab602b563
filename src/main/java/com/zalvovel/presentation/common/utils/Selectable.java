/*
 * Declares one method, string, that returns a String for an implementing type.
 */
package com.zalvovel.presentation.common.utils;

public interface Selectable {
    String string();
}
