/*
 * Handles successful results for the market item detail screen, with type fixing the expected
 * result shape: 0 is a MarketModel that fills the item views, 1 is a comment list, and any other
 * value is a comment-post result. Each branch casts the untyped value and hands it to the base
 * observer's onSuccess before touching activity state. The list branch and the post branch share
 * activity.comments, so a posted comment is appended to whichever list was loaded last.
 */
package app.market.detail

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.ui.lanlenix.details.MarketItemCommentResult
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import app.ui.BaseViewModelObserver
import app.binding2.PagerScrollLayout
import app.di.StringResources
import app.dortelio.helper.AppHelper

class MarketItemObserver(
    val activity: MarketItemDetailActivity,
    val type: Int
) : BaseViewModelObserver(activity) {

    override fun onSuccess(any: Any?) {
        val activity = activity
        when (type) {
            0 -> {
                val marketModel = any as MarketModel?
                super.onSuccess(marketModel)
                val binding = activity.binding as PagerScrollLayout
                // Refreshing stops before the null check, so a missing item still clears the
                // indicator before the screen finishes.
                binding.refreshLayout.setRefreshing(false)
                if (marketModel == null) {
                    activity.finish()
                } else {
                    activity.item = marketModel
                    activity.toolbarBinding.run {
                        (E0 as CustomTextView).setText(activity.item.category)
                        // A null prefs object or a missing stored id falls back to an empty
                        // string. The button is only ever made visible here, never hidden, so
                        // non-owners keep whatever visibility it already had.
                        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        if (activity.item.userId == userId) {
                            (Z as AppCompatImageButton).visibility = View.VISIBLE
                        }
                    }
                    val binding2 = activity.binding as PagerScrollLayout
                    binding2.run {
                        textFour.setText(activity.item.title)
                        textOne.setText(activity.item.description)
                        textTwo.setText("${activity.getString(StringResources.price)}: ${activity.item.price}")
                        textThree.setText("${activity.getString(StringResources.lister)}: ${activity.item.userName}")
                        // An empty viewed collection shows "0"; otherwise the count is its size,
                        // so three entries show "3".
                        textFive.setText(if (activity.item.viewed.isEmpty()) "0" else activity.item.viewed.size.toString())
                        // A fresh MarketImageListener is attached on each load, and it reads
                        // activity.item only when an image is clicked.
                        pagerMedia.setMedia(activity.item.mediaUrl, MarketImageListener(activity))
                    }
                }
            }

            1 -> {
                val comments = any as List<CommentModel>?
                super.onSuccess(comments)
                // A null or empty list leaves the current comments and adapter untouched.
                if (!comments.isNullOrEmpty()) {
                    // The list is kept by reference as a MutableList because the post branch later
                    // adds to it directly.
                    activity.comments = comments as MutableList<CommentModel>
                    activity.adapter.setItems(activity.comments)
                    activity.adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val commentResult = any as MarketItemCommentResult?
                super.onSuccess(commentResult)
                // A null result, or one whose success is false, changes nothing and leaves the
                // typed text in the input.
                if (commentResult != null && commentResult.success) {
                    val binding = activity.binding as PagerScrollLayout
                    binding.searchEdit.setText("")
                    activity.comments.add(commentResult.comment)
                    activity.adapter.setItems(activity.comments)
                    activity.adapter.notifyDataSetChanged()
                    // Scrolling runs 300 ms later on the main looper, after the adapter has been
                    // told about the appended comment.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { activity.scrollCommentResult() },
                        300
                    )
                }
            }
        }
    }
}
