package rows;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.AuthFlow;
import app.bridge.MultiTargetHandler;
import app.media.upload.ApiClient;
import app.view.ViewProvider;
import localdb.AppDao;

/**
 * A four-slot holder whose {@link #kind} says what it holds (the shrinker merged several small
 * classes into one; callers name it by many package names, all pointed here):
 * <ul>
 * <li>kind 0, the sign-out store: the account DAO, the API client, the sign-in flow and the request
 *     handler (appDao, apiClient, authFlow, bridge);</li>
 * <li>kind 14, a media tile (OutcomeAdapter): add button, delete button, preview (thumbnail,
 *     deleteIcon, photo);</li>
 * <li>kind 17, a group header row (ListingAdapter): label, action, divider;</li>
 * <li>kind 18, a submitted re-enrolment card: care required, child name, date added;</li>
 * <li>kind 19, a roster leave row (item_roster_leave): avatar, day, name (avatarImage, roleText,
 *     nameText).</li>
 * </ul>
 * For the views the root comes first and the other three follow in the layout's id order. A name
 * that does not fit the stored object is null.
 */
public class HeaderRowBinding implements ViewProvider {
    public final int kind;

    // The four slots.
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    // Slot 2 under its readers' names.
    public final Object label;
    public final Object thumbnail;
    public final Object avatarImage;
    public final Object careRequired;

    // Slot 3 under its readers' names.
    public final Object actionText;
    public final Object deleteIcon;
    public final Object roleText;
    public final Object childName;

    // Slot 4 under its readers' names.
    public final Object divider;
    public final Object photo;
    public final Object nameText;
    public final Object dateAdded;

    // The sign-out store (kind 0).
    @Nullable
    public final AppDao appDao;
    @Nullable
    public final ApiClient apiClient;
    @Nullable
    public final AuthFlow authFlow;
    @Nullable
    public final MultiTargetHandler bridge;

    /** A holder of the given kind: its root and three views, in the order its layout lists them. */
    public HeaderRowBinding(Object root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.label = first;
        this.thumbnail = first;
        this.avatarImage = first;
        this.careRequired = first;
        this.actionText = second;
        this.deleteIcon = second;
        this.roleText = second;
        this.childName = second;
        this.divider = third;
        this.photo = third;
        this.nameText = third;
        this.dateAdded = third;
        this.appDao = root instanceof AppDao ? (AppDao) root : null;
        this.apiClient = first instanceof ApiClient ? (ApiClient) first : null;
        this.authFlow = second instanceof AuthFlow ? (AuthFlow) second : null;
        this.bridge = third instanceof MultiTargetHandler ? (MultiTargetHandler) third : null;
    }

    /** The sign-out store (kind 0): the account DAO, the API client, the sign-in flow and the request handler. */
    public HeaderRowBinding(AppDao appDao, ApiClient apiClient, AuthFlow authFlow, MultiTargetHandler bridge) {
        this(appDao, apiClient, authFlow, bridge, 0);
    }

    @Override
    @NonNull
    public View getView() {
        return (View) root;
    }
}
