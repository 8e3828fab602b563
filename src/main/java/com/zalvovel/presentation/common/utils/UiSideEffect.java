package com.zalvovel.presentation.common.utils;

/**
 * Declares no members and serves only as a common marker type for implementers.
 */
public interface UiSideEffect {
}
