package model

import app.image.options.Key
import com.bumptech.glide.load.data.e_2

/** A model's load: the key of its source and the fetcher that gets its data. */
class LoadData(@JvmField val sourceKey: Key, @JvmField val fetcher: e_2)
