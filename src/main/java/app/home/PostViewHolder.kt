package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.postview.PostView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A row of the home timeline. Only the views of the row's layout are set (see
 * HomePostAdapter.onCreateViewHolder): the responsible person's card, a native ad, an image ad, the
 * loading shimmer or a post.
 */
class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var avatarView: ImageView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var nameView: TextView? = null
    var adMedia: MediaView? = null
    var adHeadline: TextView? = null
    var adView: NativeAdView? = null
    var adImage: ImageView? = null
    var shimmerView: View? = null
    var postView: PostView? = null
}
