package camerafutures

/** The future of the process camera provider. */
typealias ProviderFuture = com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider>
