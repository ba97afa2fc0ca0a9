/*
 * Feeds the home feed with PostModel rows through a diffing list adapter and picks a layout per
 * row. getItemViewType and submitPosts share one rule: inside a daytime window, for users whose
 * stored type is empty or parent, a draft placeholder sits at position 0 and is drawn as a profile
 * card. Rows titled Advertisement become native ads when they have no uploaded URL and image ads
 * otherwise. onCreateViewHolder inflates the matching binding and fills only that layout's holder
 * fields, which onBindViewHolder reads for the same type.
 */
package app.home

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.ui.base.BaseActivity
import adapter.BaseListAdapter
import app.binding2.CircularProfileLayout
import app.binding2.LinearImageLayout
import app.binding2.NativeAdLayout
import app.binding2.PostBinding
import app.binding2.ShimmerLayout
import app.diff.ModelDiffCallback
import app.dortelio.helper.AppHelper
import app.board.ItemClickDispatcher as PostItemClickListener
import java.util.Calendar

class HomePostAdapter(val activity: BaseActivity<*>, private val listener: HomeFragment) :
    BaseListAdapter<PostModel, PostViewHolder>(ModelDiffCallback(1)) {

    private val inflater = LayoutInflater.from(activity)

    /**
     * Reads from the differ's current list, so positions match what the list view is showing.
     */
    fun getItem(position: Int): PostModel = differ.currentList[position]

    override fun getItemViewType(position: Int): Int {
        // Zero-padded 24-hour HH:mm strings compare in time order, so this is an inclusive window:
        // "07:15" passes, "18:31" does not.
        val date = DateFormat.format("HH:mm", Calendar.getInstance().time).toString()
        // Parents get a pinned card at the top between 06:00 and 18:30
        if (date >= "06:00" && date <= "18:30") {
            val userType = AppHelper.prefs?.getString("pref_user_type", "")
            // A missing pref (null) or an empty string counts as a parent, and the match ignores
            // case.
            if ((userType?.isEmpty() ?: true) || userType.equals("parent", true)) {
                // The draft gets type 1 only inside the window and only at position 0; otherwise
                // it falls through to the checks below.
                if (position == 0 && getItem(position).isDraft) return 1
            }
        }
        val model = getItem(position)
        if (model.title == "Advertisement") {
            // An empty uploadedUrl means a native ad (2); any URL means an image ad (3).
            if (model.uploadedUrl.isEmpty()) {
                return 2
            }
            return 3
        }
        return 0
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val model = getItem(position)
        when (getItemViewType(position)) {
            1 -> {
                // An empty title hides both lines; the user name shows only under a non-empty
                // title.
                if (model.title.isEmpty()) {
                    holder.titleView?.visibility = View.GONE
                    holder.subtitleView?.visibility = View.GONE
                } else {
                    holder.titleView?.visibility = View.VISIBLE
                    holder.titleView?.text = model.title
                    if (model.userName.isEmpty()) {
                        holder.subtitleView?.visibility = View.GONE
                    } else {
                        holder.subtitleView?.visibility = View.VISIBLE
                        holder.subtitleView?.text = model.userName
                    }
                }
                holder.nameView?.text = model.post
                holder.avatarView?.let {
                    AppHelper.loadAvatar(activity, it, model.userId, "staff", true)
                }
            }

            2 -> {
                // Ads show only on the Freemium package with ads-off false. Any other package,
                // including a missing pref read as "", hides them.
                val isHideFreemiumAd = if (AppHelper.prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "" == "Freemium") {
                    AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_ADS_OFF", false) == true
                } else {
                    true
                }
                val txtMedia = holder.adHeadline
                val mediaView = holder.adMedia
                if (isHideFreemiumAd) {
                    txtMedia?.visibility = View.GONE
                    mediaView?.visibility = View.GONE
                } else {
                    txtMedia?.visibility = View.VISIBLE
                    mediaView?.visibility = View.VISIBLE
                    if (txtMedia != null) {
                        val nativeAd = model.ad
                        txtMedia.text = nativeAd?.headline
                    }
                    holder.adView?.headlineView = txtMedia
                    val nativeAd = model.ad
                    // The media view is set on the ad view before setNativeAd, and only when an ad
                    // is present.
                    nativeAd?.run {
                        holder.adView?.mediaView = mediaView
                        holder.adView?.setNativeAd(this)
                    }
                    if (mediaView != null) {
                        val mediaChildCount = mediaView.childCount
                        // adjustViewBounds lets each ImageView inside the media view keep the
                        // image's aspect ratio.
                        for (i in 0 until mediaChildCount) {
                            val imageView = mediaView.getChildAt(i)
                            if (imageView is ImageView) {
                                imageView.adjustViewBounds = true
                            }
                        }
                    }
                }
            }

            3 -> {
                val isHideFreemiumAd = if (AppHelper.prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "" == "Freemium") {
                    AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_ADS_OFF", false) == true
                } else {
                    true
                }
                // This uses the same show or hide rule as the native ad.
                if (isHideFreemiumAd) {
                    holder.adImage?.visibility = View.GONE
                } else {
                    holder.adImage?.visibility = View.VISIBLE
                    AppHelper.loadImage(activity, holder.adImage, model.uploadedUrl, null)
                }
            }

            4 -> {
                holder.shimmerView?.visibility = View.GONE
            }

            else -> {
                // Type 0 and any unknown type draw a full post, with the fragment as the listener.
                holder.postView?.setMedia(model, position, false, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val binding = when (viewType) {
            1 -> CircularProfileLayout.inflate(inflater, parent, false)
            2 -> NativeAdLayout.inflate(inflater, parent, false)
            3 -> LinearImageLayout.inflate(inflater, parent, false)
            4 -> ShimmerLayout.inflate(inflater, parent, false)
            else -> PostBinding.inflate(inflater, parent, false)
        }
        val holder = PostViewHolder(binding.root)
        // Only this layout's fields are set; the rest stay null, which is why binding reaches them
        // with ?.
        when (binding) {
            is CircularProfileLayout -> {
                holder.avatarView = binding.itemHomeRpImvAvatar
                holder.titleView = binding.itemHomeRpTvName
                holder.subtitleView = binding.itemHomeRpTvPositionTitle
                holder.nameView = binding.itemHomeRpTvUv
            }

            is NativeAdLayout -> {
                holder.adMedia = binding.itemHomeImvNativeAds
                holder.adHeadline = binding.itemHomeTvNativeAds
                holder.adView = binding.nativeAdView
            }

            is LinearImageLayout -> holder.adImage = binding.itemHomeImvAds
            is ShimmerLayout -> holder.shimmerView = binding.shimmerLayout
            else -> holder.postView = (binding as PostBinding).itemHomePostView
        }
        if (binding is LinearImageLayout) {
            // Of all the layouts, only image ads get a click handler, built with the adapter and
            // this holder.
            binding.itemHomeImvAds.setOnClickListener(PostItemClickListener(27, this, holder))
        }
        return holder
    }

    fun submitPosts(list: List<PostModel>?) {
        val date = DateFormat.format("HH:mm", Calendar.getInstance().time).toString()
        // The chosen list is copied into a new ArrayList before setItems; a null list stays null
        // outside the draft rule.
        setItems(
            if (date >= "06:00" && date <= "18:30") {
                val userType = AppHelper.prefs?.getString("pref_user_type", "")
                if ((userType?.isEmpty() ?: true) || userType.equals("parent", true)) {
                    // A null list becomes empty, so the feed still gets the draft as its single
                    // row.
                    val items = list ?: arrayListOf()
                    // The draft is inserted into the caller's list itself, which must then be an
                    // ArrayList or the cast throws. It is skipped when position 0 is already a
                    // draft, so resubmitting never stacks drafts.
                    if (items.isEmpty() || !items[0].isDraft) {
                        val draft = PostModel()
                        draft.isDraft = true
                        (items as ArrayList<PostModel>).add(0, draft)
                    }
                    items
                } else list
            } else {
                list
            }?.let { ArrayList(it) }
        )
    }
}
