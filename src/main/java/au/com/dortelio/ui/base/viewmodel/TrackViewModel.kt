/*
 * Starts background work for the app.track blocks without waiting for it. Each public method
 * launches one coroutine in the scope that z0_2.j returns for this view model. That coroutine runs
 * a block built from the view model itself and the caller's arguments. Through the view model,
 * each block can reach both ApiClient properties.
 */
package au.com.dortelio.ui.base.viewmodel

import androidx.lifecycle.z0_2
import app.media.upload.ApiClient
import app.track.SendActivityPost
import app.track.SendViewedTrack
import app.track.UpdateUser
import app.track.UpdateUserDocument
import app.ui.BaseViewModel
import au.com.dortelio.domain.model.UserModel
import coroutines.CoroutineLauncher

class TrackViewModel(
    val trackRepository: ApiClient,
    val preferences: ApiClient
) : BaseViewModel() {

    fun loadTracks() {
        // The block launched here is UpdateUser, whatever the method name suggests.
        CoroutineLauncher.launch(z0_2.j(this), null, null, { UpdateUser(this@TrackViewModel) }, 3)
    }

    /**
     * eventName is a nullable list of users, and it is handed to SendActivityPost ahead of postId.
     */
    fun sendTrackEvent(postId: String, eventName: List<UserModel>?) {
        CoroutineLauncher.launch(
            z0_2.j(this), null, null,
            { SendActivityPost(eventName, postId, this@TrackViewModel) }, 3
        )
    }

    /**
     * Records that the signed-in user opened the centre document documentId.
     */
    fun updateUserDocument(documentId: String) {
        CoroutineLauncher.launch(z0_2.j(this), null, null, { UpdateUserDocument(this@TrackViewModel, documentId) }, 3)
    }

    /**
     * Marks the injury report viewedId as viewed by the signed-in parent.
     */
    fun sendViewedTrack(viewedId: String) {
        CoroutineLauncher.launch(z0_2.j(this), null, null, { SendViewedTrack(this@TrackViewModel, viewedId) }, 3)
    }
}
