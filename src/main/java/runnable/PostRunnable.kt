package runnable

import androidx.lifecycle.viewModelScope
import app.obtarex.ObtaRexLoadTask
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.obtarex.ObtaRexActivity
import kotlinx.coroutines.launch

/**
 * A step posted to a screen's view, picked by [kind]: kind 20 shows the message board's newest
 * message (the top of the list) after a message was added.
 */
class PostRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (target as MessageListActivity).binding.recyclerView.smoothScrollToPosition(0)
            // kind 29 fills the staff time sheets' date pages (ObtaRexLoadTask) once the screen is laid out.
            29 -> (target as ObtaRexActivity).viewModelLazy.value.let { vm ->
                vm.viewModelScope.launch { ObtaRexLoadTask(vm, null).invokeSuspend(Unit) }
            }
        }
    }
}
