package app.ui

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

/**
 * The input of the crop contract (ResultContract kind 0): no image yet, so the cropper lets the
 * user pick one, then crops it with options.
 */
fun CropRequest(options: CropImageOptions): CropImageContractOptions = CropImageContractOptions(null, options)
