package app.signature

import com.williamww.silkysignature.views.SignaturePad

/** Told when signing on a SignaturePad starts, when a stroke is done and when the pad is cleared. */
interface SignatureListener : SignaturePad.OnSignedListener
