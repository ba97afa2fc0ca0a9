package app.draroto

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.draroto.ParentTagChildrenViewModel
import kotlinx.coroutines.launch

/** Lists the parent's children into uiState, the ones in selected highlighted. */
fun ParentTagChildrenViewModel.fetchChildren(selected: ArrayList<*>?) {
    @Suppress("UNCHECKED_CAST")
    viewModelScope.launch { ParentTagChildrenLoader(this@fetchChildren, selected as ArrayList<UserModel>?)() }
}
