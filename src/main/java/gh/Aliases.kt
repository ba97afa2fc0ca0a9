package gh

/** The error of a failed image load. */
typealias u_2 = com.bumptech.glide.load.engine.GlideException
