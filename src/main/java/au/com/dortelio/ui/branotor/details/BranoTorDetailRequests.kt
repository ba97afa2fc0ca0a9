package au.com.dortelio.ui.branotor.details

import androidx.lifecycle.viewModelScope
import jalletec.loadDetailCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Records that the user opened the developmental summary id (the reply is not used). */
fun JalleTecDetailViewModel.loadDetail(id: String) {
    viewModelScope.launch(Dispatchers.IO) { loadDetailCoroutine(this@loadDetail, id) }
}
