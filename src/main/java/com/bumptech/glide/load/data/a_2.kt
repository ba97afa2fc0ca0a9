package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.DataSource

/** Fetches a content URI's data through the content resolver; [kind] picks the data's sort. */
class a_2(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri, @JvmField val kind: Int) : e_2 {
    override fun c(): DataSource = DataSource.LOCAL
}
