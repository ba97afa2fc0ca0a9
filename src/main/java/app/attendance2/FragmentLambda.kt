/*
 * Returns the wrapped PinFragment for every kind; kind does not change the result.
 */
package app.attendance2

class FragmentLambda(
    private val fragment: PinFragment,
    private val kind: Int
) : () -> PinFragment {
    override fun invoke(): PinFragment = when (kind) {
        0 -> fragment
        1 -> fragment
        else -> fragment
    }
}
