package app.dispatch2

import kotlin.jvm.internal.Lambda

/**
 * Keeps the function typed as Lambda for callers.
 */
class LambdaHolder(function: () -> Any?) {
    /**
     * A function whose class does not extend Lambda fails here with ClassCastException.
     */
    val function: Lambda<*> = function as Lambda<*>
}
