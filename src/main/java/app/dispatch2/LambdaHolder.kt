package app.dispatch2

import kotlin.jvm.internal.Lambda

/**
 * Keeps the function typed as Lambda for callers.
 */
class LambdaHolder(function: () -> Any?) {
    /**
     * A function whose class does not extend Lambda is wrapped in one that calls it.
     */
    val function: Lambda<*> = function as? Lambda<*> ?: object : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any? = function()
    }
}
