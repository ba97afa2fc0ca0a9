package text

/**
 * A function object whose kind picks what it does with target. The font loader keeps one (kind 3)
 * as its dispatcher; nothing calls it yet.
 */
class KotlinFunction(val kind: Int, val target: Any?)
