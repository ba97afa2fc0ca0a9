package barcode

/** The keys of a decoded barcode's metadata (zxing's ResultMetadataType). */
typealias MetadataKey = com.google.zxing.ResultMetadataType
