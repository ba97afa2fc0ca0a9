package app.telemetry.encoders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;


import java.util.HashMap;

/**
 * Holds either the views of an inflated layout or the fields of an event being built.
 */
public final class LayoutBinding implements ViewProvider {
    /**
     * The no-arg constructor leaves this at 0. In getView, 1 means FrameLayout, 2 means
     * LinearLayout, and anything else means ConstraintLayout.
     */
    public final int variant;
    public Object rootView;
    public Object name;
    public Object code;
    public Object productId;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object payload;
    public Object extension;

    // The view form's slots under the names the roster row (variant 2, item_roster: RosterViewHolder) and the
    // time sheet row (variant 3, item_staff_time_sheet: TimeSheetViewHolder) read; null in the event form.
    public Object root;
    public Object container;
    public Object avatar;
    public Object nameText;
    public Object statusText;
    public Object noteText;
    public Object actionText;
    public Object deleteText;
    public Object editText;
    public Object nameView;
    public Object timeInView;
    public Object breakView;
    public Object noteView;
    public Object approveView;
    public Object editView;
    public Object avatarView;
    public Object menuView;

    public LayoutBinding() {
        variant = 0;
    }

    public LayoutBinding(ViewGroup rootView, View vRight, View vCenter, View vLeft, View vAction,
                    View scrollView, CustomClickTextView userNameView, CustomClickTextView lastUpdateView,
                    CustomClickTextView weekDayView, CustomClickTextView countView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        // In the view form, these event-named fields hold views, so the field names do not
        // describe their contents there.
        this.name = vRight;
        this.code = vCenter;
        this.productId = vLeft;
        this.encodedPayload = vAction;
        this.eventMillis = scrollView;
        this.uptimeMillis = userNameView;
        this.autoMetadata = lastUpdateView;
        this.payload = weekDayView;
        this.extension = countView;
        // Roster row: avatar, row, header (group title), lunch, name, staff name, qualification, room, shift.
        this.root = rootView;
        this.avatar = vRight;
        this.container = vCenter;
        this.editText = vLeft;
        this.noteText = vAction;
        this.nameText = scrollView;
        this.deleteText = userNameView;
        this.statusText = weekDayView;
        this.actionText = countView;
        // Time sheet row: avatar, menu, in/out, name, note, notes, roster for, roster hours, total hours.
        this.avatarView = vRight;
        this.menuView = vCenter;
        this.timeInView = vLeft;
        this.nameView = vAction;
        this.breakView = scrollView;
        this.noteView = userNameView;
        this.approveView = weekDayView;
        this.editView = countView;
    }

    // The view form's slots under the names of the post comment row (item_post_details) that
    // FeedItemViewHolder reads: name avatar, code comment text, productId the row's container,
    // encodedPayload the delete button, eventMillis the media, uptimeMillis the commenter's name,
    // autoMetadata the time, payload the like count, extension the like button.
    public View getAvatarImage() {
        return (View) name;
    }

    public View getSubtitleText() {
        return (View) code;
    }

    public View getContainer() {
        return (View) productId;
    }

    public View getActionButton() {
        return (View) encodedPayload;
    }

    public View getMediaView() {
        return (View) eventMillis;
    }

    public View getTitleText() {
        return (View) uptimeMillis;
    }

    public View getCommentText() {
        return (View) payload;
    }

    public View getLikeButton() {
        return (View) extension;
    }

    public void putAutoMetadata(String key, String value) {
        // autoMetadata must be set to a HashMap before entries can be added. Otherwise this throws
        // IllegalStateException.
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        ((HashMap) autoMetadata).put(key, value);
    }

    public TransportEvent build() {
        // The names of all missing required fields are collected so that one exception lists them
        // all. For example, if only rootView and encodedPayload are null, missing becomes "
        // transportName encodedPayload".
        String missing = "";
        if (rootView == null) {
            missing = missing + " transportName";
        }
        if (encodedPayload == null) {
            missing = missing + " encodedPayload";
        }
        if (eventMillis == null) {
            missing = missing + " eventMillis";
        }
        if (uptimeMillis == null) {
            missing = missing + " uptimeMillis";
        }
        if (autoMetadata == null) {
            missing = missing + " autoMetadata";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // name, code, productId, payload and extension are optional and may be null. A field that
        // still holds a view fails its cast here.
        return new TransportEvent((String) rootView,
                (Integer) code,
                (ModelHolder) encodedPayload,
                (Long) eventMillis,
                (Long) uptimeMillis,
                (HashMap) autoMetadata,
                (Integer) productId,
                (String) name,
                (byte[]) payload,
                (byte[]) extension);
    }

    @Override
    public View getView() {
        // The variant must match the root type that was passed in. A mismatch throws
        // ClassCastException.
        switch (variant) {
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
