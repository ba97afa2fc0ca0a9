package player

/** The player's listener of its own components. */
class ComponentListener(@JvmField val player: PlayerCore)
