package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.ScalingImageView;

/**
 * Binding for activity_parent_details (ParentDetailsActivity looks the views up itself and passes
 * them in the layout's id order): the parent's ten detail fields and the photo.
 */
public final class EditFormBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout root;

    /** The address field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText firstEditText;

    /** The CRN field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText secondEditText;

    /** The date of birth field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText thirdEditText;

    /** The email field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText fourthEditText;

    /** The home phone field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText fifthEditText;

    /** The mobile phone field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText sixthEditText;

    /** The postcode field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText seventhEditText;

    /** The state field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText eighthEditText;

    /** The suburb field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText ninthEditText;

    /** The work phone field (parent_details_edt_*). */
    @NonNull
    public final CustomEditText tenthEditText;

    /** The parent's photo (parent_details_imv_photo). */
    @NonNull
    public final ScalingImageView imgport2;

    public EditFormBinding(@NonNull RelativeLayout root, @NonNull CustomEditText firstEditText, @NonNull CustomEditText secondEditText, @NonNull CustomEditText thirdEditText, @NonNull CustomEditText fourthEditText, @NonNull CustomEditText fifthEditText, @NonNull CustomEditText sixthEditText, @NonNull CustomEditText seventhEditText, @NonNull CustomEditText eighthEditText, @NonNull CustomEditText ninthEditText, @NonNull CustomEditText tenthEditText, @NonNull ScalingImageView imgport2) {
        this.root = root;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.eighthEditText = eighthEditText;
        this.ninthEditText = ninthEditText;
        this.tenthEditText = tenthEditText;
        this.imgport2 = imgport2;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
