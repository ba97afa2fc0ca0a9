package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import app.view.ViewProvider;

/**
 * Holds every view of the settings screen as final fields set once. Most types repeat many times,
 * so correctness depends on argument order at the call site, not on the compiler.
 */
public final class SettingsBinding implements ViewProvider {

    public final RelativeLayout rootLayout;

    public final ImageView avatarImage;

    public final CircularImageView circularAvatar;

    public final ConstraintLayout constraintPanel1;

    public final ConstraintLayout constraintPanel2;

    public final Spinner categorySpinner;

    public final View dividerView;

    public final View dividerView1;

    public final View dividerView10;

    public final View dividerView11;

    public final View dividerView2;

    public final View dividerView3;

    public final View dividerView4;

    public final View dividerView5;

    public final View dividerView6;

    public final View dividerView7;

    public final View dividerView8;

    public final View dividerView9;

    public final DrawableEditText emailEditText;

    public final SwitchCompat fourthSwitch;

    public final CustomClickTextView actionTextView;

    public final CustomClickTextView subtitleTextView;

    public final CustomClickTextView titleTextView;

    public final LinearLayout sectionLayout1;

    public final LinearLayout sectionLayout2;

    public final LinearLayout sectionLayout3;

    public final LinearLayout sectionLayout4;

    public final CustomClickTextView optionTextView1;

    public final CustomClickTextView optionTextView2;

    public final CustomClickTextView optionTextView3;

    public final CustomClickTextView optionTextView4;

    public final ImageButton menuButton;

    public final DrawableEditText nameEditText;

    public final SwitchCompat primarySwitch;

    public final RelativeLayout profileLayout;

    public final LinearLayout rowLayout1;

    public final LinearLayout rowLayout10;

    public final LinearLayout rowLayout11;

    public final LinearLayout rowLayout12;

    public final LinearLayout rowLayout13;

    public final LinearLayout rowLayout14;

    public final LinearLayout rowLayout15;

    public final LinearLayout rowLayout16;

    public final LinearLayout rowLayout17;

    public final LinearLayout rowLayout2;

    public final LinearLayout rowLayout3;

    public final LinearLayout rowLayout4;

    public final LinearLayout rowLayout5;

    public final LinearLayout rowLayout6;

    public final LinearLayout rowLayout7;

    public final LinearLayout rowLayout8;

    public final LinearLayout rowLayout9;

    public final CustomClickTextView rowTextView1;

    public final CustomClickTextView rowTextView2;

    public final CustomClickTextView rowTextView3;

    public final CustomClickTextView rowTextView4;

    public final SwitchCompat secondSwitch;

    public final SwitchCompat thirdSwitch;

    /**
     * The 58 parameters follow their own sequence, not field order. Option labels sit between
     * rows, so optionTextView2 comes after rowLayout7 and optionTextView4 after rowLayout10.
     * Several types repeat: 21 LinearLayouts, 12 Views, 11 CustomClickTextViews and 4
     * SwitchCompats. A misplaced argument of one of these types compiles and silently binds the
     * wrong view.
     */
    public SettingsBinding(RelativeLayout rootView,
                           CustomClickTextView actionTextView,
                           CustomClickTextView subtitleTextView,
                           CustomClickTextView titleTextView,
                           ImageButton menuButton,
                           DrawableEditText emailEditText,
                           DrawableEditText nameEditText,
                           RelativeLayout profileLayout,
                           LinearLayout sectionLayout1,
                           LinearLayout sectionLayout2,
                           LinearLayout sectionLayout3,
                           LinearLayout sectionLayout4,
                           CustomClickTextView optionTextView1,
                           LinearLayout rowLayout1,
                           LinearLayout rowLayout2,
                           LinearLayout rowLayout3,
                           LinearLayout rowLayout4,
                           LinearLayout rowLayout5,
                           LinearLayout rowLayout6,
                           LinearLayout rowLayout7,
                           CustomClickTextView optionTextView2,
                           LinearLayout rowLayout8,
                           CustomClickTextView optionTextView3,
                           LinearLayout rowLayout9,
                           LinearLayout rowLayout10,
                           CustomClickTextView optionTextView4,
                           LinearLayout rowLayout11,
                           LinearLayout rowLayout12,
                           LinearLayout rowLayout13,
                           ImageView avatarImage,
                           CircularImageView circularAvatar,
                           View dividerView,
                           LinearLayout rowLayout14,
                           LinearLayout rowLayout15,
                           LinearLayout rowLayout16,
                           LinearLayout rowLayout17,
                           ConstraintLayout constraintPanel1,
                           ConstraintLayout constraintPanel2,
                           SwitchCompat primarySwitch,
                           Spinner categorySpinner,
                           SwitchCompat secondSwitch,
                           SwitchCompat thirdSwitch,
                           SwitchCompat fourthSwitch,
                           CustomClickTextView rowTextView1,
                           CustomClickTextView rowTextView2,
                           CustomClickTextView rowTextView3,
                           CustomClickTextView rowTextView4,
                           View dividerView1,
                           View dividerView2,
                           View dividerView3,
                           View dividerView4,
                           View dividerView5,
                           View dividerView6,
                           View dividerView7,
                           View dividerView8,
                           View dividerView9,
                           View dividerView10,
                           View dividerView11) {

        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.circularAvatar = circularAvatar;
        this.constraintPanel1 = constraintPanel1;
        this.constraintPanel2 = constraintPanel2;
        this.categorySpinner = categorySpinner;
        // dividerView is a parameter separate from dividerView1 to dividerView11. It is passed
        // earlier, right after circularAvatar, and not with the numbered set.
        this.dividerView = dividerView;
        this.dividerView1 = dividerView1;
        this.dividerView10 = dividerView10;
        this.dividerView11 = dividerView11;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.dividerView5 = dividerView5;
        this.dividerView6 = dividerView6;
        this.dividerView7 = dividerView7;
        this.dividerView8 = dividerView8;
        this.dividerView9 = dividerView9;
        // emailEditText and nameEditText are adjacent DrawableEditText parameters. Swapping them
        // at a call site compiles and exchanges the two fields.
        this.emailEditText = emailEditText;
        this.fourthSwitch = fourthSwitch;
        this.actionTextView = actionTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        // The four section layouts and the seventeen row layouts are all LinearLayout, so the
        // compiler cannot catch a section passed in a row's place.
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.optionTextView1 = optionTextView1;
        this.optionTextView2 = optionTextView2;
        this.optionTextView3 = optionTextView3;
        this.optionTextView4 = optionTextView4;
        this.menuButton = menuButton;
        this.nameEditText = nameEditText;
        // primarySwitch is passed before categorySpinner, and the other three switches after it.
        // Only the spinner's different type separates the first switch from the rest.
        this.primarySwitch = primarySwitch;
        this.profileLayout = profileLayout;
        this.rowLayout1 = rowLayout1;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        // rowTextView1 to 4 share the CustomClickTextView type with the title, subtitle, action
        // and option labels, so any of them can be swapped without a compile error.
        this.rowTextView1 = rowTextView1;
        this.rowTextView2 = rowTextView2;
        this.rowTextView3 = rowTextView3;
        this.rowTextView4 = rowTextView4;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }

    @Override
    public final View getView() {
        // Returns the RelativeLayout passed first, not profileLayout, although both have the same
        // type.
        return rootLayout;
    }
}
