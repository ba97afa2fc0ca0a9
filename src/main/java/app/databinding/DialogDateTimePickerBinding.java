package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.datetimepicker.widget.SingleDateAndTimePicker;

/**
 * Binding for dialog_date_time_picker: the title and the date and time wheel picker.
 */
public final class DialogDateTimePickerBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SingleDateAndTimePicker dialogPicker;

    @NonNull
    public final CustomTextView dialogTitle;

    public DialogDateTimePickerBinding(@NonNull LinearLayout root, @NonNull SingleDateAndTimePicker dialogPicker, @NonNull CustomTextView dialogTitle) {
        this.root = root;
        this.dialogPicker = dialogPicker;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_date_time_picker without a parent. */
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_date_time_picker with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_date_time_picker; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_date_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_date_time_picker; its root must be a LinearLayout. */
    @NonNull
    public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.dialog_picker;
            SingleDateAndTimePicker dialogPicker = (SingleDateAndTimePicker) ViewBindings.findChildViewById(rootView, id);
            if (dialogPicker == null) break miss;
            id = ViewIds.dialog_title;
            CustomTextView dialogTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) break miss;
            return new DialogDateTimePickerBinding(root, dialogPicker, dialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
