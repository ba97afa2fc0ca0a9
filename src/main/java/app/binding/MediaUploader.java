package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.ViewProvider;

/**
 * A root and up to five views, told apart by {@link #kind} (the shrinker merged several row
 * bindings into one; callers name it MediaUploader, CardRowBinding, ItemBinding2
 * or ItemViewsBinding in several packages, all pointed here). The views come in the layout's id
 * order and are read by position (firstChild ... fifthChild) or by the row's own names:
 * <ul>
 * <li>kind 17, an edit-media tile: add, remove, preview, play, name;</li>
 * <li>kind 19, a library item: thumbnail (imageView), description (subtitleText), likes
 *     (actionText), status (dateText), title (titleText);</li>
 * <li>kind 21, a sleep-check row: avatar, down button, age (secondaryAction), name (action),
 *     sleep (text);</li>
 * <li>kind 22, a hazard log row (item_hazard_log): date, issue, priority, staff, status;</li>
 * <li>kind 23, a vacant shift card: the bid button (actionButton), day, month, room, time.</li>
 * </ul>
 */
public final class MediaUploader implements ViewProvider {
    public final int kind;

    @NonNull
    public final Object root;
    /** The root, as the curriculum rows name it. */
    public final Object owner;

    public final Object firstChild;
    public final Object secondChild;
    public final Object thirdChild;
    public final Object fourthChild;
    public final Object fifthChild;

    // Slot names of the rows that read them by role.
    public final Object avatar;
    public final Object imageView;
    public final Object actionButton;
    public final Object subtitleText;
    public final Object secondaryAction;
    public final Object actionText;
    public final Object action;
    public final Object dateText;
    public final Object text;
    public final Object titleText;

    public MediaUploader(@NonNull Object root, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.root = root;
        this.owner = root;
        this.firstChild = first;
        this.secondChild = second;
        this.thirdChild = third;
        this.fourthChild = fourth;
        this.fifthChild = fifth;
        this.avatar = first;
        this.imageView = first;
        this.actionButton = first;
        this.subtitleText = second;
        this.secondaryAction = third;
        this.actionText = third;
        this.action = fourth;
        this.dateText = fourth;
        this.text = fifth;
        this.titleText = fifth;
    }

    /** A row of four views. */
    public MediaUploader(@NonNull Object root, Object first, Object second, Object third, Object fourth, int kind) {
        this(root, first, second, third, fourth, null, kind);
    }

    @Override
    @NonNull
    public View getView() {
        return (View) root;
    }
}
