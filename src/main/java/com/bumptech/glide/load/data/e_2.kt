package com.bumptech.glide.load.data

import com.bumptech.glide.load.DataSource

/** Fetches data for a load; [c] says where the data comes from. */
interface e_2 {
    fun c(): DataSource
}
