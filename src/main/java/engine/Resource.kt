package engine

/** A decoded resource (Glide's). */
typealias Resource = com.bumptech.glide.load.engine.Resource<*>
