package app.ads2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * A name the shrinker gave two classes. Built with no arguments it is the ads SDK's handle to its
 * service (AdsGlobals.serviceLazy) and holds nothing. Built with an anchor it is a popup menu
 * (market listing filter): the menu is inflated into it, {@link #listener} gets the chosen item,
 * and {@link #show} opens it under the anchor.
 */
public final class ViewModelLazy {
    public final PopupMenu popup;
    public PopupMenu.OnMenuItemClickListener listener;

    public ViewModelLazy() {
        popup = null;
    }

    /** styleRes is the popup's style (e.g. Custom_Popup_Background). */
    public ViewModelLazy(Context context, View anchor, int gravity, int styleRes) {
        popup = new PopupMenu(context, anchor, gravity, 0, styleRes);
        popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemClick(item));
    }

    public void inflate(int menuRes) {
        popup.inflate(menuRes);
    }

    public void show() {
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
