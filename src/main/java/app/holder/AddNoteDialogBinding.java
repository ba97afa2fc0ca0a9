package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * The same four-slot holder as {@link ItemChildDetailBinding} for the roles that read it under
 * other names: the note dialog, the calendar day cell, the account, news and avatar rows, the
 * checklist footer, and the settings store (DAO, sign-in flow, API client, config loader). Each
 * name below says its slot; a name that does not fit the stored object is null.
 */
public class AddNoteDialogBinding extends ItemChildDetailBinding {
    /** Slot 1 under the list rows' name. */
    public final Object rootLayout;

    // Slot 2 under its readers' names.
    public final Object email;
    public final Object auth;
    /** Slot 2 for the avatar rows (the row's picture comes first there). */
    public final Object avatarView;
    public final TextView txtDate;
    public final CustomTextView titleText;
    public final View btnUploadDocument;

    // Slot 3 under its readers' names.
    public final Object name;
    public final Object subtitleView;
    public final Object timeText;
    public final ImageView imvEvent;
    public final CustomEditText inputText;
    public final CustomEditText noteInput;
    public final View imvNext;

    // Slot 4 under its readers' names.
    public final Object avatar;
    public final Object timeView;
    public final Object dateText;
    public final Object configRepository;
    public final ImageView imvToday;
    public final View submitButton;
    public final CustomClickTextView saveButton;

    // The date bar (kind 17): previous and next arrows (slots 2 and 3) and the date (slot 4).
    public final Object previousButton;
    public final Object prevButton;
    public final Object nextButton;
    public final Object dateView;
    /** The date bar's date under the checklist screen's name. */
    public final Object tvTitle;
    /** The date bar's date as the checklist list's loader reads it (its "yyyy-MM-dd" text). */
    public final TextView textView;
    /** The date bar's parts under the attendance screen's names. */
    public final View imgPrevious;
    public final View imgNext;
    public final TextView tvDate;

    /** A binding of the given kind: its root and three views, in the order its layout lists them. */
    public AddNoteDialogBinding(Object root, Object first, Object second, Object third, int kind) {
        super(root, first, second, third, kind);
        this.rootLayout = root;
        this.email = first;
        this.auth = first;
        this.avatarView = first;
        this.txtDate = first instanceof TextView ? (TextView) first : null;
        this.titleText = first instanceof CustomTextView ? (CustomTextView) first : null;
        this.btnUploadDocument = first instanceof View ? (View) first : null;
        this.name = second;
        this.subtitleView = second;
        this.timeText = second;
        this.imvEvent = second instanceof ImageView ? (ImageView) second : null;
        this.inputText = second instanceof CustomEditText ? (CustomEditText) second : null;
        this.noteInput = this.inputText;
        this.imvNext = second instanceof View ? (View) second : null;
        this.avatar = third;
        this.timeView = third;
        this.dateText = third;
        this.configRepository = third instanceof View ? null : third;
        this.imvToday = third instanceof ImageView ? (ImageView) third : null;
        this.submitButton = third instanceof View ? (View) third : null;
        this.saveButton = third instanceof CustomClickTextView ? (CustomClickTextView) third : null;
        this.previousButton = first;
        this.prevButton = first;
        this.nextButton = second;
        this.dateView = third;
        this.tvTitle = third;
        this.textView = third instanceof TextView ? (TextView) third : null;
        this.imgPrevious = first instanceof View ? (View) first : null;
        this.imgNext = second instanceof View ? (View) second : null;
        this.tvDate = third instanceof TextView ? (TextView) third : null;
    }

    /** The settings store (kind 0): DAO, sign-in flow, API client and config loader. */
    public AddNoteDialogBinding(Object dao, Object authFlow, Object apiClient, Object configRepository) {
        this(dao, authFlow, apiClient, configRepository, 0);
    }

    /**
     * Inflates the note dialog (dialog_edit_child_note, kind 3): a title, the note field and the
     * save button.
     */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.dialog_edit_child_note, null, false);
        int id;
        miss: {
            id = ViewIds.dialog_child_note_btn_ok;
            CustomClickTextView btnOk = (CustomClickTextView) ViewBindings.findChildViewById(root, id);
            if (btnOk == null) break miss;
            id = ViewIds.dialog_child_note_edt;
            CustomEditText edt = (CustomEditText) ViewBindings.findChildViewById(root, id);
            if (edt == null) break miss;
            id = ViewIds.dialog_child_note_lb_title;
            CustomTextView lbTitle = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (lbTitle == null) break miss;
            return new AddNoteDialogBinding((LinearLayout) root, lbTitle, edt, btnOk, 3);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a calendar day cell (item_calendar, kind 4): the day number and the event and today
     * marks. The parent only lends its layout params unless attachToParent is true.
     */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        miss: {
            id = ViewIds.item_calendar_imv_event;
            ImageView imvEvent = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvEvent == null) break miss;
            id = ViewIds.item_calendar_imv_today;
            ImageView imvToday = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvToday == null) break miss;
            id = ViewIds.item_calendar_txt_date;
            CustomTextView txtDate = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (txtDate == null) break miss;
            return new AddNoteDialogBinding((RelativeLayout) root, txtDate, imvEvent, imvToday, 4);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the date bar (layout_date_next_prev, kind 17, a LinearLayout root): the previous and
     * next arrows and the date between them.
     */
    @NonNull
    public static AddNoteDialogBinding bindDateBar(@NonNull View root) {
        int id;
        miss: {
            id = ViewIds.imv_left;
            ImageView imvLeft = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvLeft == null) break miss;
            id = ViewIds.imv_right;
            ImageView imvRight = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvRight == null) break miss;
            id = ViewIds.tv_date;
            CustomTextView tvDate = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (tvDate == null) break miss;
            return new AddNoteDialogBinding((LinearLayout) root, imvLeft, imvRight, tvDate, 17);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds a detail row (item_child_detail, kind 2, a LinearLayout root) as this holder: the name,
     * the time and the value (swipe rows read it under their own names).
     */
    @NonNull
    public static AddNoteDialogBinding bindRow(@NonNull View root) {
        int id;
        miss: {
            id = ViewIds.item_child_detail_staff;
            CustomTextView nameView = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (nameView == null) break miss;
            id = ViewIds.item_child_detail_time;
            CustomTextView timeView = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (timeView == null) break miss;
            id = ViewIds.item_detail_view_lb;
            CustomTextView valueView = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (valueView == null) break miss;
            return new AddNoteDialogBinding((LinearLayout) root, nameView, timeView, valueView, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
