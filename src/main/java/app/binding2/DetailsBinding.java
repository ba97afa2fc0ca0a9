/*
 * Holds the views of fragment_child_goal under a ScrollView root: ten numbered sets of llGoal,
 * tvGoal and tvCompleted views, plus comment, date, status, view-post and media views. The three
 * inflate overloads all end in bind, which looks up forty children by id in name order, stopping
 * at the first missing one and throwing with its resource name. The @NonNull on every field is
 * guaranteed only for holders built by bind; the constructor itself checks nothing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_child_goal: a child's goal with its ten steps, their completion, the comments and media.
 */
public final class DetailsBinding implements ViewProvider {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final RelativeLayout llComment;

    @NonNull
    public final RelativeLayout llCommentParent;

    /**
     * llGoal1 to llGoal10 come from ll_goal1 to ll_goal10; the number in each field name matches
     * the number in its id.
     */
    @NonNull
    public final RelativeLayout llGoal1;

    /**
     * Declared right after llGoal1 because members follow text order of their names, where 10
     * sorts before 2; the constructor and bind keep that order.
     */
    @NonNull
    public final RelativeLayout llGoal10;

    @NonNull
    public final RelativeLayout llGoal2;

    @NonNull
    public final RelativeLayout llGoal3;

    @NonNull
    public final RelativeLayout llGoal4;

    @NonNull
    public final RelativeLayout llGoal5;

    @NonNull
    public final RelativeLayout llGoal6;

    @NonNull
    public final RelativeLayout llGoal7;

    @NonNull
    public final RelativeLayout llGoal8;

    @NonNull
    public final RelativeLayout llGoal9;

    /**
     * Bound from media_view; a view of another class under that id makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final CustomTextView tvComment;

    @NonNull
    public final CustomTextView tvCommentParent;

    /**
     * tvCompleted1 to tvCompleted10 come from tv_completed1 to tv_completed10, in the same text
     * order as the llGoal fields.
     */
    @NonNull
    public final CustomTextView tvCompleted1;

    @NonNull
    public final CustomTextView tvCompleted10;

    @NonNull
    public final CustomTextView tvCompleted2;

    @NonNull
    public final CustomTextView tvCompleted3;

    @NonNull
    public final CustomTextView tvCompleted4;

    @NonNull
    public final CustomTextView tvCompleted5;

    @NonNull
    public final CustomTextView tvCompleted6;

    @NonNull
    public final CustomTextView tvCompleted7;

    @NonNull
    public final CustomTextView tvCompleted8;

    @NonNull
    public final CustomTextView tvCompleted9;

    /**
     * tvEndDate and tvStartDate come from tv_end_date and tv_start_date.
     */
    @NonNull
    public final CustomTextView tvEndDate;

    /**
     * tvGoal1 to tvGoal10 come from tv_goal1 to tv_goal10.
     */
    @NonNull
    public final CustomTextView tvGoal1;

    @NonNull
    public final CustomTextView tvGoal10;

    @NonNull
    public final CustomTextView tvGoal2;

    @NonNull
    public final CustomTextView tvGoal3;

    @NonNull
    public final CustomTextView tvGoal4;

    @NonNull
    public final CustomTextView tvGoal5;

    @NonNull
    public final CustomTextView tvGoal6;

    @NonNull
    public final CustomTextView tvGoal7;

    @NonNull
    public final CustomTextView tvGoal8;

    @NonNull
    public final CustomTextView tvGoal9;

    @NonNull
    public final CustomTextView tvStartDate;

    /**
     * tvStatus and tvViewPost are the only CustomClickTextView fields; every other text field is a
     * CustomTextView.
     */
    @NonNull
    public final CustomClickTextView tvStatus;

    @NonNull
    public final CustomClickTextView tvViewPost;

    public DetailsBinding(@NonNull ScrollView root, @NonNull RelativeLayout llComment, @NonNull RelativeLayout llCommentParent, @NonNull RelativeLayout llGoal1, @NonNull RelativeLayout llGoal10, @NonNull RelativeLayout llGoal2, @NonNull RelativeLayout llGoal3, @NonNull RelativeLayout llGoal4, @NonNull RelativeLayout llGoal5, @NonNull RelativeLayout llGoal6, @NonNull RelativeLayout llGoal7, @NonNull RelativeLayout llGoal8, @NonNull RelativeLayout llGoal9, @NonNull MediaView mediaView, @NonNull CustomTextView tvComment, @NonNull CustomTextView tvCommentParent, @NonNull CustomTextView tvCompleted1, @NonNull CustomTextView tvCompleted10, @NonNull CustomTextView tvCompleted2, @NonNull CustomTextView tvCompleted3, @NonNull CustomTextView tvCompleted4, @NonNull CustomTextView tvCompleted5, @NonNull CustomTextView tvCompleted6, @NonNull CustomTextView tvCompleted7, @NonNull CustomTextView tvCompleted8, @NonNull CustomTextView tvCompleted9, @NonNull CustomTextView tvEndDate, @NonNull CustomTextView tvGoal1, @NonNull CustomTextView tvGoal10, @NonNull CustomTextView tvGoal2, @NonNull CustomTextView tvGoal3, @NonNull CustomTextView tvGoal4, @NonNull CustomTextView tvGoal5, @NonNull CustomTextView tvGoal6, @NonNull CustomTextView tvGoal7, @NonNull CustomTextView tvGoal8, @NonNull CustomTextView tvGoal9, @NonNull CustomTextView tvStartDate, @NonNull CustomClickTextView tvStatus, @NonNull CustomClickTextView tvViewPost) {
        this.root = root;
        this.llComment = llComment;
        this.llCommentParent = llCommentParent;
        this.llGoal1 = llGoal1;
        this.llGoal10 = llGoal10;
        this.llGoal2 = llGoal2;
        this.llGoal3 = llGoal3;
        this.llGoal4 = llGoal4;
        this.llGoal5 = llGoal5;
        this.llGoal6 = llGoal6;
        this.llGoal7 = llGoal7;
        this.llGoal8 = llGoal8;
        this.llGoal9 = llGoal9;
        this.mediaView = mediaView;
        this.tvComment = tvComment;
        this.tvCommentParent = tvCommentParent;
        this.tvCompleted1 = tvCompleted1;
        this.tvCompleted10 = tvCompleted10;
        this.tvCompleted2 = tvCompleted2;
        this.tvCompleted3 = tvCompleted3;
        this.tvCompleted4 = tvCompleted4;
        this.tvCompleted5 = tvCompleted5;
        this.tvCompleted6 = tvCompleted6;
        this.tvCompleted7 = tvCompleted7;
        this.tvCompleted8 = tvCompleted8;
        this.tvCompleted9 = tvCompleted9;
        this.tvEndDate = tvEndDate;
        this.tvGoal1 = tvGoal1;
        this.tvGoal10 = tvGoal10;
        this.tvGoal2 = tvGoal2;
        this.tvGoal3 = tvGoal3;
        this.tvGoal4 = tvGoal4;
        this.tvGoal5 = tvGoal5;
        this.tvGoal6 = tvGoal6;
        this.tvGoal7 = tvGoal7;
        this.tvGoal8 = tvGoal8;
        this.tvGoal9 = tvGoal9;
        this.tvStartDate = tvStartDate;
        this.tvStatus = tvStatus;
        this.tvViewPost = tvViewPost;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates fragment_child_goal without a parent. */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to take layout params from, so the root's
        // layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_child_goal with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Same as the three-argument form with attachToParent false; parent may be null here.
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_child_goal; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false keeps the inflater from attaching; attachToParent true with a null
        // parent throws at addView below.
        View root = inflater.inflate(LayoutRes.fragment_child_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from fragment_child_goal; its root must be a ScrollView. */
    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // A root that is not a ScrollView fails this cast before any child is searched.
        ScrollView root = (ScrollView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step stores its id before searching, and a null result leaves this block with that
        // id still set, so the code after it names the first missing view.
        miss: {
            // The toolbar is searched first here, so its absence is reported ahead of any other
            // missing view.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            // The toolbar is required, but what na_2.b returns is dropped, so the holder has no
            // field for it.
            na_2.b(toolbarRoot);
            id = ViewIds.ll_comment;
            RelativeLayout llComment = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) break miss;
            id = ViewIds.ll_comment_parent;
            RelativeLayout llCommentParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCommentParent == null) break miss;
            id = ViewIds.ll_goal1;
            RelativeLayout llGoal1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal1 == null) break miss;
            // ll_goal10 is checked before ll_goal2, so with both missing the message names
            // ll_goal10.
            id = ViewIds.ll_goal10;
            RelativeLayout llGoal10 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal10 == null) break miss;
            id = ViewIds.ll_goal2;
            RelativeLayout llGoal2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal2 == null) break miss;
            id = ViewIds.ll_goal3;
            RelativeLayout llGoal3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal3 == null) break miss;
            id = ViewIds.ll_goal4;
            RelativeLayout llGoal4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal4 == null) break miss;
            id = ViewIds.ll_goal5;
            RelativeLayout llGoal5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal5 == null) break miss;
            id = ViewIds.ll_goal6;
            RelativeLayout llGoal6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal6 == null) break miss;
            id = ViewIds.ll_goal7;
            RelativeLayout llGoal7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal7 == null) break miss;
            id = ViewIds.ll_goal8;
            RelativeLayout llGoal8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal8 == null) break miss;
            id = ViewIds.ll_goal9;
            RelativeLayout llGoal9 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoal9 == null) break miss;
            id = ViewIds.media_view;
            // A view of another class under media_view fails this cast with ClassCastException
            // rather than the missing-view exception.
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break miss;
            id = ViewIds.tv_comment;
            CustomTextView tvComment = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) break miss;
            id = ViewIds.tv_comment_parent;
            CustomTextView tvCommentParent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentParent == null) break miss;
            id = ViewIds.tv_completed1;
            CustomTextView tvCompleted1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted1 == null) break miss;
            id = ViewIds.tv_completed10;
            CustomTextView tvCompleted10 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted10 == null) break miss;
            id = ViewIds.tv_completed2;
            CustomTextView tvCompleted2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted2 == null) break miss;
            id = ViewIds.tv_completed3;
            CustomTextView tvCompleted3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted3 == null) break miss;
            id = ViewIds.tv_completed4;
            CustomTextView tvCompleted4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted4 == null) break miss;
            id = ViewIds.tv_completed5;
            CustomTextView tvCompleted5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted5 == null) break miss;
            id = ViewIds.tv_completed6;
            CustomTextView tvCompleted6 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted6 == null) break miss;
            id = ViewIds.tv_completed7;
            CustomTextView tvCompleted7 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted7 == null) break miss;
            id = ViewIds.tv_completed8;
            CustomTextView tvCompleted8 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted8 == null) break miss;
            id = ViewIds.tv_completed9;
            CustomTextView tvCompleted9 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCompleted9 == null) break miss;
            id = ViewIds.tv_end_date;
            CustomTextView tvEndDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) break miss;
            id = ViewIds.tv_goal1;
            CustomTextView tvGoal1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal1 == null) break miss;
            id = ViewIds.tv_goal10;
            CustomTextView tvGoal10 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal10 == null) break miss;
            id = ViewIds.tv_goal2;
            CustomTextView tvGoal2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal2 == null) break miss;
            // Example: if every view up to tv_goal2 exists but tv_goal3 does not, id is
            // ViewIds.tv_goal3 when the block is left, the message ends in id/tv_goal3, and
            // tv_goal4 onward is never searched.
            id = ViewIds.tv_goal3;
            CustomTextView tvGoal3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal3 == null) break miss;
            id = ViewIds.tv_goal4;
            CustomTextView tvGoal4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal4 == null) break miss;
            id = ViewIds.tv_goal5;
            CustomTextView tvGoal5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal5 == null) break miss;
            id = ViewIds.tv_goal6;
            CustomTextView tvGoal6 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal6 == null) break miss;
            id = ViewIds.tv_goal7;
            CustomTextView tvGoal7 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal7 == null) break miss;
            id = ViewIds.tv_goal8;
            CustomTextView tvGoal8 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal8 == null) break miss;
            id = ViewIds.tv_goal9;
            CustomTextView tvGoal9 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoal9 == null) break miss;
            id = ViewIds.tv_start_date;
            CustomTextView tvStartDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) break miss;
            id = ViewIds.tv_status;
            CustomClickTextView tvStatus = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break miss;
            id = ViewIds.tv_view_post;
            CustomClickTextView tvViewPost = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewPost == null) break miss;
            // Arguments follow the constructor, which matches the lookup order except that root
            // comes first and the toolbar is left out.
            return new DetailsBinding(root, llComment, llCommentParent, llGoal1, llGoal10, llGoal2, llGoal3, llGoal4, llGoal5, llGoal6, llGoal7, llGoal8, llGoal9, mediaView, tvComment, tvCommentParent, tvCompleted1, tvCompleted10, tvCompleted2, tvCompleted3, tvCompleted4, tvCompleted5, tvCompleted6, tvCompleted7, tvCompleted8, tvCompleted9, tvEndDate, tvGoal1, tvGoal10, tvGoal2, tvGoal3, tvGoal4, tvGoal5, tvGoal6, tvGoal7, tvGoal8, tvGoal9, tvStartDate, tvStatus, tvViewPost);
        }
        // getResourceName gives the package:type/entry form, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
