package xh

/** The target an image is loaded into. */
typealias d_2 = com.bumptech.glide.request.target.Target<*>
