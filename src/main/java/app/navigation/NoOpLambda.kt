package app.navigation

import kotlin.jvm.internal.Lambda

/** Lambda that ignores its receiver and does nothing. */
class NoOpLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(input: Any?): Any? { return Unit }
    /**
     * Shared one-argument instance whose invoke always returns Unit.
     */
    companion object { @JvmField val INSTANCE: NoOpLambda = NoOpLambda(1) }
}
