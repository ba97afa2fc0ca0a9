/*
 * One class plays five roles, chosen by the constructor used and recorded in kind. Kind 1
 * serializes EventMessage data into a reused in-memory buffer. Kinds 2, 3 and 4 hand back a root
 * layout from getView. Kind 0 pairs an ExtendedFloatingActionButton (second) with a TimelineHelper
 * (first) and answers the padding, size and layout-param queries. Each method casts first and
 * second to the types its own role stored, so it must only be called on an instance built by the
 * matching constructor.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import app.home.TimelineHelper;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonPartsKt;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class EmsgSerializer implements ButtonSize, ViewProvider {
    // Selects which of the merged roles this instance plays; first and second hold that role's objects.
    public final int kind;
    public final Object first;
    public final Object second;

    public EmsgSerializer(ConstraintLayout root, CustomTextView title, LinearLayout container) {
        // Kind 3: getView returns root as a ConstraintLayout.
        kind = 3;
        first = root;
        second = container;
    }

    public EmsgSerializer() {
        // first grows past its 512-byte starting size as needed; second writes into it, so
        // serialize reads back exactly what it wrote.
        kind = 1;
        first = new ByteArrayOutputStream(512);
        second = new DataOutputStream((OutputStream) first);
    }

    public EmsgSerializer(RelativeLayout root, FrameLayout container) {
        // Kind 2: getView returns root as a RelativeLayout.
        kind = 2;
        first = root;
        second = container;
    }

    public EmsgSerializer(LinearLayout root, CustomTextView title, CustomTextView subtitle, CustomEditText input, View divider) {
        // Kind 4 reaches getView's default branch, which returns root as a LinearLayout.
        kind = 4;
        first = root;
        second = divider;
    }

    public EmsgSerializer(ExtendedFloatingActionButton button, TimelineHelper helper) {
        // The order is reversed from the other constructors: the button goes in second and the
        // helper in first, which is what the size methods cast them to.
        kind = 0;
        second = button;
        first = helper;
    }

    @Override
    public int getPaddingStart() {
        // Only valid for kind 0, since second must be the button.
        return ExtendedFloatingActionButtonPartsKt.getZ0((ExtendedFloatingActionButton) second);
    }

    /**
     * Reuses this instance's one buffer, so calls on one instance must not overlap. toByteArray
     * returns a fresh copy each time. writeBytes keeps only the low 8 bits of each char. Example:
     * schemeIdUri "ab", value null and 3 bytes of messageData give 2+1+0+1+8+8+3 = 23 bytes.
     */
    public byte[] serialize(EventMessage data) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) first;
        // Without reset, bytes from the previous message would come before this one in the
        // returned array.
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = (DataOutputStream) second;
        try {
            // Only value gets an empty-string default; a null schemeIdUri makes writeBytes throw
            // NullPointerException.
            dataOutputStream.writeBytes(data.schemeIdUri);
            // The zero byte ends each string so a reader can tell where schemeIdUri stops and
            // value begins.
            dataOutputStream.writeByte(0);
            String stringValue = data.value != null ? data.value : "";
            dataOutputStream.writeBytes(stringValue);
            dataOutputStream.writeByte(0);
            // writeLong writes 8 big-endian bytes for both durationMs and id.
            dataOutputStream.writeLong(data.durationMs);
            dataOutputStream.writeLong(data.id);
            // messageData has no length prefix; it is the last field, so its length is whatever
            // remains after the two longs.
            dataOutputStream.write(data.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // an in-memory stream never throws this
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) second;
        // Three cases: -1 fills the parent, 0 or -2 fall back to the target's measured height, and
        // any other value is returned as is.
        int height = ExtendedFloatingActionButtonPartsKt.getH1(button);
        // The fallback height comes from the helper's target, not from the button whose size is
        // being asked.
        View view = (ExtendedFloatingActionButton) ((TimelineHelper) first).getTarget();
        if (height == -1) {
            if (!(button.getParent() instanceof View)) {
                return view.getMeasuredHeight();
            }
            View parent = (View) button.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            // -2 is WRAP_CONTENT: a parent that wraps its content has no fixed height to fill, so
            // the measured height is used instead.
            if (layoutParams != null && layoutParams.height == -2) {
                return view.getMeasuredHeight();
            }
            int paddingTop = parent.getPaddingTop();
            int verticalPadding = parent.getPaddingBottom() + paddingTop;
            ViewGroup.MarginLayoutParams marginLayoutParams;
            int verticalMargins;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginLayoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
                verticalMargins = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            } else {
                verticalMargins = 0;
            }
            // Example: parent height 400, padding 10 + 6 and button margins 4 + 4 give 400 - 8 -
            // 16 = 376.
            return parent.getHeight() - verticalMargins - verticalPadding;
        }
        if (height != 0 && height != -2) {
            return height;
        }
        return view.getMeasuredHeight();
    }

    @Override
    public View getView() {
        // Kind 1 stores a ByteArrayOutputStream in first, so calling this on it throws
        // ClassCastException.
        switch (kind) {
            case 2:
                return (RelativeLayout) first;
            case 3:
                return (ConstraintLayout) first;
            default:
                return (LinearLayout) first;
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        int height = ExtendedFloatingActionButtonPartsKt.getH1((ExtendedFloatingActionButton) second);
        // Width is always -1 (MATCH_PARENT), and a height of 0 becomes -2 (WRAP_CONTENT). Example:
        // 0 gives (MATCH_PARENT, WRAP_CONTENT), 120 gives (MATCH_PARENT, 120).
        return new ViewGroup.LayoutParams(-1, height == 0 ? -2 : height);
    }

    @Override
    public int getWidth() {
        View view = (ExtendedFloatingActionButton) second;
        boolean hasViewParent = view.getParent() instanceof View;
        TimelineHelper helper = (TimelineHelper) first;
        if (!hasViewParent) {
            return helper.getWidth();
        }
        View parent = (View) view.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return helper.getWidth();
        }
        int paddingLeft = parent.getPaddingLeft();
        int horizontalPadding = parent.getPaddingRight() + paddingLeft;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int horizontalMargins;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams()) != null) {
            horizontalMargins = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        } else {
            horizontalMargins = 0;
        }
        return parent.getWidth() - horizontalMargins - horizontalPadding;
    }

    @Override
    public int getPaddingEnd() {
        return ExtendedFloatingActionButtonPartsKt.getA1((ExtendedFloatingActionButton) second);
    }
}
