package b0;

import android.hardware.camera2.TotalCaptureResult;

/** Zoom of a camera: takes capture results, adds request options, and tells its zoom range. */
public interface h2_2 {
    void a(TotalCaptureResult result);

    void b(a0.a_2 builder);

    float f();

    float h();

    void i();

    void k();
}
