/*
 * Handles clicks on a HomeMenuDialog's menu. The mode given at construction maps to one
 * DrawableRes id, which identifies the chosen entry to the dialog's factory. The factory is read
 * from the dialog on every click, so a factory set or cleared after the listener is made still
 * takes effect.
 */
package app.popup;

import android.view.View;

import app.di.DrawableRes;

import viewmodel.ViewModelFactory;

public final class PopupClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Kept for the listener's whole life; onClick reads its factory field and calls dismiss on it.
     */
    public final HomeMenuDialog dialog;

    public PopupClickListener(HomeMenuDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every mode dismisses the dialog; modes other than 0 first report
        // their own drawable id to the factory, skipping the report when no factory is set.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // onMenuSelected runs before dismiss, so the factory hears of the choice while the
                // dialog is still showing; a null factory only skips the report, and the dialog
                // still closes.
                ViewModelFactory factory = dialog.factory; if (factory != null) {factory.onMenuSelected(DrawableRes.ic_popup_text);} dialog.dismiss();
                break;
            case 2:
                ViewModelFactory factory1 = dialog.factory; if (factory1 != null) {factory1.onMenuSelected(DrawableRes.ic_baseline_login);} dialog.dismiss();
                break;
            case 3:
                ViewModelFactory factory2 = dialog.factory; if (factory2 != null) {factory2.onMenuSelected(DrawableRes.ic_popup_missing);} dialog.dismiss();
                break;
            case 4:
                ViewModelFactory factory3 = dialog.factory; if (factory3 != null) {factory3.onMenuSelected(DrawableRes.ic_popup_booking);} dialog.dismiss();
                break;
            case 5:
                ViewModelFactory factory4 = dialog.factory; if (factory4 != null) {factory4.onMenuSelected(DrawableRes.ic_popup_handover);} dialog.dismiss();
                break;
            case 6:
                ViewModelFactory factory5 = dialog.factory; if (factory5 != null) {factory5.onMenuSelected(DrawableRes.ic_tab_calendar);} dialog.dismiss();
                break;
            case 7:
                ViewModelFactory factory6 = dialog.factory; if (factory6 != null) {factory6.onMenuSelected(DrawableRes.ic_baseline_live_help);} dialog.dismiss();
                break;
            case 8:
                ViewModelFactory factory7 = dialog.factory; if (factory7 != null) {factory7.onMenuSelected(DrawableRes.ic_pop_up_learning);} dialog.dismiss();
                break;
            // Mode 9, and any mode below 0 or above 9, reports ic_popup_not_tag.
            default:
                ViewModelFactory factory8 = dialog.factory; if (factory8 != null) {factory8.onMenuSelected(DrawableRes.ic_popup_not_tag);} dialog.dismiss();
                break;
        }
    }
}
