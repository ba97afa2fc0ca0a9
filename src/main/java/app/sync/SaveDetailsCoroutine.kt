/*
 * Passes every constructor value, together with the collector, straight to HomeMenuLoader and runs
 * its load; this class adds no logic of its own.
 */
package app.sync

import com.google.android.gms.internal.ads.yh0
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SaveDetailsCoroutine(
    private val isNew: Boolean,
    private val isVisitor: Boolean,
    private val hasPhoto: Boolean,
    private val allowSms: Boolean,
    private val allowEmail: Boolean,
    private val allowPush: Boolean,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val notifyByPush: Boolean,
    private val sendReminder: Boolean,
    private val address: String,
    private val isActive: Boolean,
    private val postcode: String,
    private val isDraft: Boolean,
    private val isPublic: Boolean,
    private val notes: String,
    private val options: yh0
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>
    ) = coroutineScope {
        // Arguments are positional, so their order here must match HomeMenuLoader's constructor;
        // coroutineScope keeps invoke suspended until any children started in that scope finish.
        HomeMenuLoader(isNew,isVisitor,hasPhoto,allowSms,allowEmail,allowPush,name,
            email,phone,notifyByPush,sendReminder,address,isActive,postcode,isDraft,
            isPublic,notes,flow,options).load()
    }
}
