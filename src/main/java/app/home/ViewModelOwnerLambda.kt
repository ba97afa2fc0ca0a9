/*
 * Function object that reads ownerLazy on each invoke and returns j() from the owner when it is a
 * p_2; kinds 0, 1 and any other run identical code.
 */
package app.home

import androidx.lifecycle.h1_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.p_2
import kotlin.jvm.functions.Function0

/**
 * Uses the owner's default provider when the owner offers one, otherwise the fragment's.
 */
class ViewModelOwnerLambda(private val fragment: HomeFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int) :
    Function0<h1_2> {
    operator override fun invoke(): h1_2 {
        when(kind){
            0-> {
                val owner = ownerLazy.value as? p_2
                // A null result from the owner's j() also falls back to the fragment.
                return owner?.j() ?: fragment.j()
            }
            1-> {
                val owner = ownerLazy.value as? p_2
                return owner?.j() ?: fragment.j()
            }
            else-> {
                val owner = ownerLazy.value as? p_2
                return owner?.j() ?: fragment.j()
            }
        }
    }

}
