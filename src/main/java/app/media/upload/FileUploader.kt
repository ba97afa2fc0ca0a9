/*
 * Uploads a local file to storage under image/ plus a built path. It attaches a
 * SignUpResultCallback to the task before awaiting it, and returns the URL for that path only when
 * the snapshot's a is null; otherwise it returns the empty string.
 */
package app.media.upload

import android.net.Uri
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import com.google.android.gms.common.internal.Preconditions
import app.signup.work.SignUpResultCallback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal suspend fun CoroutineScope.uploadFile(uploader: MediaUploader, folder: String, subfolder: String, fileName: String, filePath: String): String =
    try {
      val child = MediaUploader.buildPath(uploader, folder, subfolder, fileName)
      val metadata = StorageMetadata.Builder().setCacheControl("private,max-age=300").build()
      val reference = uploader.storage.reference.child("image").child(child)
      val uri = Uri.fromFile(File(filePath))
      val url = "https://storage.googleapis.com/sample-bucket/image/$child"
      // A failed check throws IllegalArgumentException, which the catch turns into the empty
      // result.
      Preconditions.checkArgument(uri != null, "uri cannot be null")
      val task = UploadTask(reference, metadata, uri)
      task.u()
      val callback = SignUpResultCallback(1, this, uploader, url)
      // The callback receives this scope, the uploader and the URL, and is registered before the
      // await so it is attached while the upload runs.
      task.f.a(ResultHolder(0, callback), null)
      val taskSnapshot = task.await()
      if (taskSnapshot.a == null) url else ""
    } catch (e: Exception) {
      ""
    }
