/*
 * Holds the views of one feed entry under a ConstraintLayout root: an avatar, 48 CustomTextView
 * fields, two LinearLayout rows, a ThumbMediaView and a divider. The 48 text views are 13 named
 * ones, twelve numbered details and twenty-three lettered extras. The constructor stores each of
 * its 54 arguments in the field of the same name and does nothing else. The order of arguments is
 * therefore the only link between a caller's views and these fields. getView returns root, the
 * view to add to a list or parent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

public final class FeedItemBinding implements ViewProvider {
    /**
     * getView returns this view. The constructor does not check that any other field is a child of
     * it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The only CircularImageView in the binding, so it is the one argument whose type the compiler
     * keeps apart from the text fields.
     */
    public final au.com.dortelio.ui.view.CircularImageView avatar;

    public final au.com.dortelio.ui.view.CustomTextView title;

    public final au.com.dortelio.ui.view.CustomTextView subtitle;

    public final au.com.dortelio.ui.view.CustomTextView date;

    public final au.com.dortelio.ui.view.CustomTextView author;

    public final au.com.dortelio.ui.view.CustomTextView likes;

    public final au.com.dortelio.ui.view.CustomTextView comments;

    public final au.com.dortelio.ui.view.CustomTextView shares;

    public final au.com.dortelio.ui.view.CustomTextView location;

    public final au.com.dortelio.ui.view.CustomTextView tags;

    public final au.com.dortelio.ui.view.CustomTextView caption;

    public final au.com.dortelio.ui.view.CustomTextView time;

    public final au.com.dortelio.ui.view.CustomTextView status;

    public final au.com.dortelio.ui.view.CustomTextView count;

    /**
     * actionsRow and mediaRow share the LinearLayout type, so passing them in swapped order
     * compiles.
     */
    public final LinearLayout actionsRow;

    public final LinearLayout mediaRow;

    /**
     * Typed as ThumbMediaView, so callers reach its own methods without a cast.
     */
    public final au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView thumbMedia;

    /**
     * detail1 to detail12 are twelve separate fields rather than an array. Code that treats them
     * alike must name each one.
     */
    public final au.com.dortelio.ui.view.CustomTextView detail1;

    public final au.com.dortelio.ui.view.CustomTextView detail2;

    public final au.com.dortelio.ui.view.CustomTextView detail3;

    public final au.com.dortelio.ui.view.CustomTextView detail4;

    public final au.com.dortelio.ui.view.CustomTextView detail5;

    public final au.com.dortelio.ui.view.CustomTextView detail6;

    public final au.com.dortelio.ui.view.CustomTextView detail7;

    public final au.com.dortelio.ui.view.CustomTextView detail8;

    public final au.com.dortelio.ui.view.CustomTextView detail9;

    public final au.com.dortelio.ui.view.CustomTextView detail10;

    public final au.com.dortelio.ui.view.CustomTextView detail11;

    public final au.com.dortelio.ui.view.CustomTextView detail12;

    /**
     * extraA to extraW are 23 more CustomTextView fields, declared and filled in the same letter
     * order as the constructor parameters.
     */
    public final au.com.dortelio.ui.view.CustomTextView extraA;

    public final au.com.dortelio.ui.view.CustomTextView extraB;

    public final au.com.dortelio.ui.view.CustomTextView extraC;

    public final au.com.dortelio.ui.view.CustomTextView extraD;

    public final au.com.dortelio.ui.view.CustomTextView extraE;

    public final au.com.dortelio.ui.view.CustomTextView extraF;

    public final au.com.dortelio.ui.view.CustomTextView extraG;

    public final au.com.dortelio.ui.view.CustomTextView extraH;

    public final au.com.dortelio.ui.view.CustomTextView extraI;

    public final au.com.dortelio.ui.view.CustomTextView extraJ;

    public final au.com.dortelio.ui.view.CustomTextView extraK;

    public final au.com.dortelio.ui.view.CustomTextView extraL;

    public final au.com.dortelio.ui.view.CustomTextView extraM;

    public final au.com.dortelio.ui.view.CustomTextView extraN;

    public final au.com.dortelio.ui.view.CustomTextView extraO;

    public final au.com.dortelio.ui.view.CustomTextView extraP;

    public final au.com.dortelio.ui.view.CustomTextView extraQ;

    public final au.com.dortelio.ui.view.CustomTextView extraR;

    public final au.com.dortelio.ui.view.CustomTextView extraS;

    public final au.com.dortelio.ui.view.CustomTextView extraT;

    public final au.com.dortelio.ui.view.CustomTextView extraU;

    public final au.com.dortelio.ui.view.CustomTextView extraV;

    public final au.com.dortelio.ui.view.CustomTextView extraW;

    /**
     * Typed as plain View, so any view can serve here. Callers get only View methods without a
     * cast.
     */
    public final View divider;

    /**
     * Takes 54 arguments in the order the fields are declared. Because 48 of them share the
     * CustomTextView type, putting one in the wrong slot compiles and shows its text in the wrong
     * view.
     */
    public FeedItemBinding(final ConstraintLayout root, final CircularImageView avatar, final CustomTextView title, final CustomTextView subtitle, final CustomTextView date, final CustomTextView author, final CustomTextView likes, final CustomTextView comments, final CustomTextView shares, final CustomTextView location, final CustomTextView tags, final CustomTextView caption, final CustomTextView time, final CustomTextView status, final CustomTextView count, final LinearLayout actionsRow, final LinearLayout mediaRow, final ThumbMediaView thumbMedia, final CustomTextView detail1, final CustomTextView detail2, final CustomTextView detail3, final CustomTextView detail4, final CustomTextView detail5, final CustomTextView detail6, final CustomTextView detail7, final CustomTextView detail8, final CustomTextView detail9, final CustomTextView detail10, final CustomTextView detail11, final CustomTextView detail12, final CustomTextView extraA, final CustomTextView extraB, final CustomTextView extraC, final CustomTextView extraD, final CustomTextView extraE, final CustomTextView extraF, final CustomTextView extraG, final CustomTextView extraH, final CustomTextView extraI, final CustomTextView extraJ, final CustomTextView extraK, final CustomTextView extraL, final CustomTextView extraM, final CustomTextView extraN, final CustomTextView extraO, final CustomTextView extraP, final CustomTextView extraQ, final CustomTextView extraR, final CustomTextView extraS, final CustomTextView extraT, final CustomTextView extraU, final CustomTextView extraV, final CustomTextView extraW, final View divider) {
        // Assignments only: no view is looked up or null-checked. A null argument stays null in
        // its field until something dereferences it.
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.author = author;
        this.likes = likes;
        this.comments = comments;
        this.shares = shares;
        this.location = location;
        this.tags = tags;
        this.caption = caption;
        this.time = time;
        this.status = status;
        this.count = count;
        this.actionsRow = actionsRow;
        this.mediaRow = mediaRow;
        this.thumbMedia = thumbMedia;
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
        this.detail4 = detail4;
        this.detail5 = detail5;
        this.detail6 = detail6;
        this.detail7 = detail7;
        this.detail8 = detail8;
        this.detail9 = detail9;
        this.detail10 = detail10;
        this.detail11 = detail11;
        this.detail12 = detail12;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
        this.extraF = extraF;
        this.extraG = extraG;
        this.extraH = extraH;
        this.extraI = extraI;
        this.extraJ = extraJ;
        this.extraK = extraK;
        this.extraL = extraL;
        this.extraM = extraM;
        this.extraN = extraN;
        this.extraO = extraO;
        this.extraP = extraP;
        this.extraQ = extraQ;
        this.extraR = extraR;
        this.extraS = extraS;
        this.extraT = extraT;
        this.extraU = extraU;
        this.extraV = extraV;
        this.extraW = extraW;
        this.divider = divider;
    }

    @Override
    public final View getView() {
        // Returns root no matter what the other fields hold.
        return root;
    }
}
