/*
 * Wraps a signature pad inflated from a layout and listens to the pad itself. Starting or
 * finishing a signature shows the sink view and clearing hides it, and each event is then
 * forwarded to the listener set through setSignedListener, if there is one. setSignature loads a
 * stored image from a processed URL into the host view instead of drawing on the pad.
 */
package au.com.dortelio.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.LayoutSignatureBinding
import app.calendar.SignatureBitmapCallback
import app.di.LayoutRes
import app.dortelio.helper.AppHelper
import app.signature.SignatureListener
import app.ui.click.ClickHandler
import com.williamww.silkysignature.views.SignaturePad

class SignatureView : RelativeLayout, SignatureListener {

    /**
     * Assigned in initViews, which every constructor calls, so it is ready once construction ends.
     */
    lateinit var binding: LayoutSignatureBinding
    private var signedListener: SignatureListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context)
    }

    fun setHint(hint: String) {
        binding.extra.text = hint
    }

    /**
     * Takes a string resource id.
     */
    fun setHint(hint: Int) {
        binding.extra.setText(hint)
    }

    override fun onSignatureStarted() {
        binding.sink.visibility = View.VISIBLE
        signedListener?.onSignatureStarted()
    }

    override fun onSignatureCleared() {
        binding.sink.visibility = View.GONE
        signedListener?.onSignatureCleared()
    }

    override fun onSigned() {
        binding.sink.visibility = View.VISIBLE
        signedListener?.onSigned()
    }

    /**
     * Inflated without attaching so the view can be added once and then bound; listeners are set
     * only after binding exists.
     */
    fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_signature, this, false)
        addView(view)
        binding = LayoutSignatureBinding.bind(view)
        binding.signaturePad.setOnSignedListener(this)
        binding.sink.setOnClickListener(ClickHandler(7, this))
    }

    fun isSigned(): Boolean = binding.signaturePad.L

    /**
     * The property below returns the same pad under the JVM name signaturePadView, because its
     * default getter name would clash with this function.
     */
    fun getSignaturePad(): SignaturePad = binding.signaturePad

    /**
     * The same pad as getSignaturePad().
     */
    val signaturePad: SignaturePad @JvmName("signaturePadView") get() = binding.signaturePad

    /**
     * True while nothing has been signed: the pad's empty flag, which isSigned() returns too.
     */
    fun isEmpty(): Boolean = isSigned()

    @SuppressLint("CheckResult")
    fun setSignature(signature: String?) {
        // Null or empty input leaves the view as it is.
        if (signature.isNullOrEmpty()) return
        val url = AppHelper.toProcessedImageUrl(signature)
        AppHelper.loadImage(context, binding.host, url, null, SignatureBitmapCallback(this))
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun setSignedListener(mSignedListener: SignatureListener) {
        signedListener = mSignedListener
    }
}
