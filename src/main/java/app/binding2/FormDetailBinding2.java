/*
 * Binds the activity_hazard_log_details layout into one object that holds the LinearLayout root
 * and twenty-two child views: text views, an edit text, a horizontal scroller, a media container
 * and media view, seven info texts, and three radio buttons with their radio group. inflate builds
 * the tree with no parent and lets binding.FormDetailBinding.bind supply every view except the
 * radio group. It then looks up the group itself and copies everything into a new instance. The
 * public constructor stores whatever it is given, so building an instance directly skips those
 * lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import app.di.LayoutRes;
import app.di.ViewIds;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;

import app.view.ViewProvider;

public final class FormDetailBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final CustomClickTextView actionText;
    public final CustomEditText searchInput;
    public final HorizontalScrollView scrollView;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView bodyText;
    public final CustomTextView footerText;
    public final CustomTextView startText;
    public final CustomTextView endText;
    public final LinearLayout mediaContainer;
    public final MediaView mediaView;
    public final CustomTextView infoText1;
    public final CustomTextView infoText2;
    public final CustomTextView infoText3;
    public final CustomTextView infoText4;
    public final CustomTextView infoText5;
    public final CustomTextView infoText6;
    public final CustomTextView infoText7;
    public final RadioButton optionYes;
    public final RadioButton optionNo;
    public final RadioButton optionOther;
    public final RadioGroup optionGroup;

    /**
     * Parameters follow the field order; many neighbours are CustomTextView, so passing a pair in
     * swapped order still compiles.
     */
    public FormDetailBinding2(LinearLayout root, CustomClickTextView actionText, CustomEditText searchInput,
            HorizontalScrollView scrollView, CustomTextView titleText, CustomTextView subtitleText,
            CustomTextView bodyText, CustomTextView footerText, CustomTextView startText, CustomTextView endText,
            LinearLayout mediaContainer, MediaView mediaView, CustomTextView infoText1, CustomTextView infoText2,
            CustomTextView infoText3, CustomTextView infoText4, CustomTextView infoText5, CustomTextView infoText6,
            CustomTextView infoText7, RadioButton optionYes, RadioButton optionNo, RadioButton optionOther,
            RadioGroup optionGroup) {
        this.root = root;
        this.actionText = actionText;
        this.searchInput = searchInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.startText = startText;
        this.endText = endText;
        this.mediaContainer = mediaContainer;
        this.mediaView = mediaView;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.optionYes = optionYes;
        this.optionNo = optionNo;
        this.optionOther = optionOther;
        this.optionGroup = optionGroup;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_hazard_log_details (the hazard log detail screen). */
    public static FormDetailBinding2 inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the root unattached and without parent layout
        // params, so the caller has to add it to a container itself.
        View rootView = inflater.inflate(LayoutRes.activity_hazard_log_details, null, false);
        // Whatever binding.FormDetailBinding.bind throws is raised before the radio group check
        // below runs.
        binding.FormDetailBinding b = binding.FormDetailBinding.bind(rootView);
        // The group is looked up directly on the same root that the other binding was built from.
        int id = ViewIds.hazard_rg_status;
        RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        // A missing group fails at once, with its resource name in the message, rather than
        // leaving optionGroup null for later callers.
        if (optionGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Every other view is copied field by field from b, and b.root becomes this binding's
        // root.
        return new FormDetailBinding2(b.root, b.actionText, b.searchInput, b.scrollView, b.titleText, b.subtitleText,
                b.bodyText, b.footerText, b.startText, b.endText, b.mediaContainer, b.mediaView, b.infoText1,
                b.infoText2, b.infoText3, b.infoText4, b.infoText5, b.infoText6, b.infoText7, b.optionYes,
                b.optionNo, b.optionOther, optionGroup);
    }
}
