package com.google.android.gms.internal.ads

/**
 * A player's playback info update: acknowledged operations ([b]), whether the position jumped
 * ([c]) and why ([d]), and the new playback info ([e]).
 */
class s71(@JvmField val e: Any?, @JvmField val b: Int, @JvmField val c: Boolean, @JvmField val d: Int)
