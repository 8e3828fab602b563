/*
 * A one-argument function object that ignores the Context it is given and always returns an empty
 * list.
 */
package app.context

import android.content.Context

import kotlin.jvm.internal.Lambda

class ContextLambda(arity: Int) : Lambda<Any>(arity), (Context) -> Any {
    override fun invoke(context: Context): Any {
        return emptyList<Any?>()
    }

    companion object {
        @JvmField
        val instance = ContextLambda(1)
    }
}
