/*
 * Runnable that runs one of two CameraActivity actions, picked by the caseIndex fixed at
 * construction, so one class serves more than one posted task. Index 0 refreshes the camera
 * preview and then dismisses the progress display; any other index calls setupFragments(true).
 */
package app.camera;

import au.com.dortelio.ui.camera.CameraActivity;

public final class CameraRunnable implements Runnable {

    public final int caseIndex;

    public final CameraActivity activity;

    public CameraRunnable(CameraActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.activity;
        switch (caseIndex) {
            case 0: {
                int i = CameraActivity.DEFAULT_MODE;
                // The preview is updated before the progress display is dismissed, so the progress
                // display stays up until the new preview is requested.
                activity.updateCameraPreview();
                activity.dismissProgress();
                break;
            }
            default: {
                int i = CameraActivity.DEFAULT_MODE;
                activity.setupFragments(true);
                break;
            }
        }
    }
}
