package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Holds the views of one photo item so callers reach them without repeated lookups. Every field is
 * final and set once by the constructor.
 */
public final class PhotoItemBinding implements ViewProvider {
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final CustomTextView subtitle;

    @NonNull
    public final CustomTextView date;

    @NonNull
    public final CustomTextView author;

    @NonNull
    public final CustomTextView status;

    @NonNull
    public final CustomTextView count;

    @NonNull
    public final CustomTextView note;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final RectangleImageView photo;

    /**
     * The parameter order differs from the field order: root first, then thumbnail and photo, then
     * the rows and text views. Seven parameters are CustomTextView, so swapping two still compiles
     * but binds the wrong view.
     */
    public PhotoItemBinding(@NonNull RelativeLayout root,
                             @NonNull ImageView thumbnail,
                             @NonNull RectangleImageView photo,
                             @NonNull LinearLayout infoRow,
                             @NonNull LinearLayout footer,
                             @NonNull CustomTextView title,
                             @NonNull CustomTextView subtitle,
                             @NonNull CustomTextView date,
                             @NonNull CustomTextView author,
                             @NonNull CustomTextView status,
                             @NonNull CustomTextView count,
                             @NonNull CustomTextView note) {
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.author = author;
        this.status = status;
        this.count = count;
        this.note = note;
        this.root = root;
        this.infoRow = infoRow;
        this.thumbnail = thumbnail;
        this.photo = photo;
    }

    /**
     * Returns root, the view that contains all the others.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
