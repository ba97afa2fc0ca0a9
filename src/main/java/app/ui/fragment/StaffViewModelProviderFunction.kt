/*
 * Implements many zero-argument lambdas in one class, and the constructor's selector fixes which
 * branch invoke runs for that instance. Most branches resolve a ViewModelProvider.Factory for a
 * lazily obtained ViewModelStoreOwner. They use that owner's default factory when it has one and
 * otherwise the fragment passed as owner. Other branches run a side effect and return Unit, build
 * a preferences datastore file, or build a serial descriptor. Since owner and source are untyped,
 * each branch casts them, and a selector paired with the wrong argument types throws
 * ClassCastException.
 */
package app.ui.fragment

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.base.fragment.SunscreenFragment
import app.checklist.CheckListTypeFragment
import app.checklist.ChecklistFragment
import app.childcare.NappyReportFragment
import app.injury.InjuryDetailFragment
import app.listing.ReportListingFragment
import app.report.daily.DailyInfoFragment
import app.ralbelia.CalvoTorFragment
import app.jaltenia.JalteNiaFragment
import app.ui.profile.BottlesFragment
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment
import calendar.CalendarFragment
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.buildSerialDescriptor

// Several small lambdas share this class; the selector chooses which body runs.
class StaffViewModelProviderFunction(
    private val selector: Int,
    private val owner: Any,
    private val source: Any
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Fixes the selector at 10, so invoke calls e on owner with source; the Boolean does not
     * change the branch.
     */
    constructor(owner: x7.m_2, source: x7.l_2, flag: Boolean) : this(10, owner, source)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        // Any selector not listed, including negative ones or values above 16, falls to the else
        // branch, which expects a CalendarFragment owner.
        when (selector) {
            0 -> {
                // Reading the Lazy forces the store owner to be created. For example, a parent
                // fragment that has a default factory supplies its own, while a plain
                // ViewModelStoreOwner falls back to the StaffNotificationFragment's factory.
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as StaffNotificationFragment).defaultViewModelProviderFactory
            }

            1 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as BottlesFragment).defaultViewModelProviderFactory
            }

            // Side-effect branch: it calls S on owner with source and returns Unit, so invoke
            // still yields a value.
            2 -> {
                (owner as t2.h0_2).S(source as i2.d_2)
                return Unit
            }

            3 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as DailyInfoFragment).defaultViewModelProviderFactory
            }

            4 -> {
                // Visits indexes 0 until G in order, passing each element to o on source.
                val vector = owner as v1.b_2
                // G is read once before the loop, so elements added during iteration are not
                // visited.
                val size = vector.G
                for (index in 0 until size) {
                    val item = vector.get(index)
                    (source as u1.a0_2).o(item)
                }
                return Unit
            }

            5 -> {
                // Example: a name "settings" gives filesDir/datastore/settings.preferences_pb.
                // Because the application context is used, the path is the same whichever Context
                // was passed.
                val fileName: String = (source as u4.b_2).a
                return File(
                    (owner as Context).applicationContext.filesDir,
                    "datastore/$fileName.preferences_pb"
                )
            }

            6 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ReportListingFragment).defaultViewModelProviderFactory
            }

            7 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as NappyReportFragment).defaultViewModelProviderFactory
            }

            8 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as InjuryDetailFragment).defaultViewModelProviderFactory
            }

            9 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as CalvoTorFragment).defaultViewModelProviderFactory
            }

            10 -> {
                (owner as x7.m_2).e(source as x7.l_2)
                return Unit
            }

            11 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as MibeNoChildFragment).defaultViewModelProviderFactory
            }

            12 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SunscreenFragment).defaultViewModelProviderFactory
            }

            13 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ChecklistFragment).defaultViewModelProviderFactory
            }

            // Builds an OBJECT-kind descriptor named by owner with no type parameters. Its builder
            // is yw.d_2 over source with argument 1.
            14 -> return buildSerialDescriptor(
                owner as String,
                StructureKind.OBJECT,
                *arrayOf<ax.g>(),
                builder = yw.d_2(source as yw.e_2, 1)
            )

            15 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as CheckListTypeFragment).defaultViewModelProviderFactory
            }

            16 -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as JalteNiaFragment).defaultViewModelProviderFactory
            }

            else -> {
                val value = (source as Lazy<*>).value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as CalendarFragment).defaultViewModelProviderFactory
            }
        }
    }
}
