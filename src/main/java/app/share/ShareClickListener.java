/*
 * Handles a dialog button press by opening the system share chooser for a fixed plain-text
 * message, launched through the global share store using the host's context.
 */
package app.share;

import android.content.DialogInterface;
import android.content.Intent;
import lj.AppGlobals;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final MibeNoChildFragmentComponent host;
    public final String text;

    public ShareClickListener(MibeNoChildFragmentComponent host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MibeNoChildFragmentComponent host = this.host;
        // Dereferences host so that a null host fails here with a NullPointerException before any
        // intent is built.
        host.getClass();
        // The pressed button index is ignored, so any button that uses this listener shares the
        // same text.
        AppGlobals.instance.shareStore.startActivity(host.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text), "Share via"));
    }
}
