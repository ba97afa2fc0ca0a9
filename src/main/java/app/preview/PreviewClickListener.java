/*
 * Click listener on a PreviewHost where index 0 calls enable(7) on the host's controller and any
 * other index calls disable(7), so a pair of instances switches the same setting on and off.
 */
package app.preview;

import android.view.View;

import au.com.dortelio.ui.evvelin.preview.PreviewActivity;

import host.PreviewHost;

public final /* synthetic */
class PreviewClickListener implements
        View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ PreviewHost owner;

    /**
     * The host is kept by reference and read at click time, so its current controller is used.
     */
    public /* synthetic */ PreviewClickListener(
            PreviewHost previewHost,
            int index
    ) {
        this.index = index;
        owner = previewHost;
    }

    @Override
    public final void onClick(View view) {
        PreviewHost previewHost = owner;
        switch (index) {
            case 0 -> {
                int initialMenu = PreviewActivity.DEFAULT_POSITION;

                previewHost.controller.enable(7);
            }
            default -> {
                int initialMenu = PreviewActivity.DEFAULT_POSITION;

                previewHost.controller.disable(7);
            }
        }
    }
}
