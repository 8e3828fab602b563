/*
 * Requires each implementer to supply a String through key(). This is the only member declared.
 */
package com.zalvovel.presentation.common.composables;

public interface Animatable {
    String key();
}
