package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import com.williamww.silkysignature.views.SignaturePad;

/**
 * Binding for layout_signature, the inside of a SignatureView: the pad, its hint and the clear
 * button. The fields keep the slot names the signature view reads (host, sink, data, extra).
 */
public final class LayoutSignatureBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout root;
    /** The clear button, also the image target when a stored signature is loaded. */
    @NonNull
    public final ImageView host;
    /** The clear button (signature_imv_clear), shown once something is drawn. */
    @NonNull
    public final ImageView sink;
    /** The pad (signature_pad). */
    @NonNull
    public final SignaturePad data;
    /** The hint under the pad (signature_tv_hint). */
    @NonNull
    public final CustomTextView extra;
    /** The pad, as the click handlers name it. */
    @NonNull
    public final SignaturePad signaturePad;

    public LayoutSignatureBinding(@NonNull RelativeLayout root, @NonNull ImageView signatureImvClear,
                                  @NonNull SignaturePad signaturePad, @NonNull CustomTextView signatureTvHint) {
        this.root = root;
        this.host = signatureImvClear;
        this.sink = signatureImvClear;
        this.data = signaturePad;
        this.signaturePad = signaturePad;
        this.extra = signatureTvHint;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Binds a view inflated from layout_signature; its root must be a RelativeLayout. */
    @NonNull
    public static LayoutSignatureBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.signature_imv_clear;
            ImageView signatureImvClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (signatureImvClear == null) break miss;
            id = ViewIds.signature_pad;
            SignaturePad signaturePad = (SignaturePad) ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) break miss;
            id = ViewIds.signature_tv_hint;
            CustomTextView signatureTvHint = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (signatureTvHint == null) break miss;
            return new LayoutSignatureBinding((RelativeLayout) rootView, signatureImvClear, signaturePad, signatureTvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
