/*
 * Applies picker results to ElteRexAddActivity by kind: 0 updates media and its count in
 * clickText1, other values update staff and its count in clickText2; results lacking code -1 or
 * data change nothing.
 */
package ralbevan

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import app.adapter.IntentExtras
import app.binding2.SpinnerFormBinding
import app.di.StringResources
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity
import androidx.activity.result.ActivityResultCallback

class ElteRexResultHandler(
    private val activity: ElteRexAddActivity,
    private val kind: Int) : ActivityResultCallback<Any?> {


  override fun onActivityResult(o: Any?) {
    val result = o as ActivityResult

    activity.let {
      when (kind) {

        0 -> {
          // -1 is Android's RESULT_OK; a cancelled picker keeps the earlier media list.
          if (result.resultCode == -1) {
            val data: Intent? = result.data
            if (data != null) {
              // API 33 and above read through IntentExtras; older versions use
              // getSerializableExtra, where a non-list value becomes null.
              val mediaList = (if (Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getInjuryMedia(data)
              } else {
                data.getSerializableExtra("intent_injury_media") as? ArrayList<*>
              }) as ArrayList<*>?
              if (mediaList != null) {
                activity.mediaList = mediaList as ArrayList<Any>
                (activity.getBinding() as SpinnerFormBinding).clickText1.setText(
                    activity.mediaList.size.toString())
              }
            }
          }
        }
        else -> {
          if (result.resultCode == -1) {
            val data: Intent? = result.data
            if (data != null) {
              // Unlike the media branch, a missing list still overwrites staffList with null, and
              // the field then shows the zero string.
              activity.staffList = (if (Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getPriviTix(data)
              } else {
                data.getSerializableExtra("intent_tag_people") as? ArrayList<*>
              }) as List<UserModel>?

              if (!activity.staffList.isNullOrEmpty())
                (activity.getBinding() as SpinnerFormBinding).clickText2.setText(
                    activity.staffList!!.size.toString())
              else
                (activity.getBinding() as SpinnerFormBinding).clickText2.setText(
                    StringResources.zero)
            }
          }
        }
      }
    }
  }

}
