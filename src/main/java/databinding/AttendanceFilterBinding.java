/*
 * Gives typed access to the filter bar's views. There is no inflate: bind is handed an existing
 * view, which itself becomes root, so getView and getLayoutFilterContainer return the same
 * LinearLayout. bind finds the menu image and five filter rows in a fixed order and throws naming
 * the first one absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;
import app.view.ViewProvider;

/**
 * The attendance list's people filter (attendance_filter_ll_container in fragment_report, hidden
 * unless the attendance screen shows it): all, children, teachers, educators and extra staff, one
 * selected at a time, and the child-tag menu button.
 */
public final class AttendanceFilterBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imgChildTag;

    /**
     * The five filter fields are found by the matching attendance_filter_ll_ ids: all, child,
     * educator, extra_staff and teacher.
     */
    @NonNull
    public final LinearLayout filterAll;

    @NonNull
    public final LinearLayout filterChild;

    @NonNull
    public final LinearLayout filterEducator;

    @NonNull
    public final LinearLayout filterExtraStaff;

    @NonNull
    public final LinearLayout filterTeacher;

    /**
     * Keeps references as given; only bind checks that each exists.
     */
    public AttendanceFilterBinding(@NonNull LinearLayout root, @NonNull ImageView imgChildTag, @NonNull LinearLayout filterAll,
                                   @NonNull LinearLayout filterChild, @NonNull LinearLayout filterEducator,
                                   @NonNull LinearLayout filterExtraStaff, @NonNull LinearLayout filterTeacher) {
        this.root = root;
        this.imgChildTag = imgChildTag;
        this.filterAll = filterAll;
        this.filterChild = filterChild;
        this.filterEducator = filterEducator;
        this.filterExtraStaff = filterExtraStaff;
        this.filterTeacher = filterTeacher;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** The filter bar itself (shown by the attendance screen). */
    @NonNull
    public LinearLayout getLayoutFilterContainer() {
        return root;
    }

    /** Binds the filter bar; rootView is attendance_filter_ll_container, a LinearLayout. */
    @NonNull
    public static AttendanceFilterBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a LinearLayout, before any
        // child lookup.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // No toolbar is looked up here, so the child-tag image is the first required view.
            // findChildViewById searches the children of rootView, not rootView itself.
            id = ViewIds.attendance_filter_imv_child_tag;
            ImageView imgChildTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgChildTag == null) break miss;
            id = ViewIds.attendance_filter_ll_all;
            LinearLayout filterAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterAll == null) break miss;
            id = ViewIds.attendance_filter_ll_child;
            LinearLayout filterChild = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterChild == null) break miss;
            id = ViewIds.attendance_filter_ll_educator;
            LinearLayout filterEducator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterEducator == null) break miss;
            id = ViewIds.attendance_filter_ll_extra_staff;
            LinearLayout filterExtraStaff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterExtraStaff == null) break miss;
            id = ViewIds.attendance_filter_ll_teacher;
            LinearLayout filterTeacher = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterTeacher == null) break miss;
            // Reached only when all six lookups returned a view.
            return new AttendanceFilterBinding(root, imgChildTag, filterAll, filterChild, filterEducator, filterExtraStaff,
                    filterTeacher);
        }
        // For example, with attendance_filter_ll_educator absent, the image, all and child lookups
        // succeed and id holds the educator id at the break. The message then carries its
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
