/*
 * Orders objects by a strategy picked by kind, with payload as that strategy's helper or reference
 * value. The strategies are a milestone comparison, closeness of a size to a rect, descending
 * match score, a two-argument operator, ranking of output surfaces, a chain of field selectors, or
 * descending due date. Both items and the payload are cast to the types the chosen kind expects.
 */
package au.com.dortelio.entity

import android.graphics.Rect
import android.media.MediaCodec
import android.util.Size

import au.com.dortelio.domain.model.CheckListModel

import media.MediaMatcher

import app.sync.PairOperator

import com.google.android.gms.internal.ads.i1_2

import androidx.camera.core.Preview

import java.text.SimpleDateFormat
import java.util.Comparator

import androidx.camera.core.impl.SessionConfig

import kotlin.Function1


class OrderingComparator(
    @JvmField val kind: Int, @JvmField val payload: Any
) : Comparator<Any> {

    /**
     * The unchecked casts in kind 6 assume each selector returns values that are mutually
     * comparable, or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> {
            (payload as UploadTagEntity).compareMilestones(a as OutcomeEntity, b as OutcomeEntity)
        }

        // Example: for a 100x50 rect, a 120x60 size scores 30 and a 90x50 size scores 10, so the
        // 90x50 size sorts first.
        1 -> {
            // Closest size to the rect (sum of width and height differences) first
            (a as Size).width.let { aw ->
                a.height.let { ah ->
                    (payload as Rect).let { r ->
                        Math.abs(aw - r.width()) + Math.abs(ah - r.height())
                    }
                }
            }.let { aDelta ->
                (b as Size).width.let { bw ->
                    b.height.let { bh ->
                        (payload as Rect).let { r ->
                            Math.abs(bw - r.width()) + Math.abs(bh - r.height())
                        }
                    }
                }.let { bDelta ->
                    aDelta - bDelta
                }
            }
        }

        // Subtracting a's score from b's puts higher-scoring items first.
        2 -> {
            (payload as MediaMatcher).let { matcher ->
                matcher.score(b) - matcher.score(a)
            }
        }

        // The operator's result must be a Number, and toInt drops any fraction.
        3 -> {
            ((payload as PairOperator).invoke(a, b) as Number).toInt()
        }

        4 -> {
            ((payload as PairOperator).invoke(a, b) as Number).toInt()
        }

        5 -> {
            // MediaCodec targets sort last, Preview targets first
            with(a as SessionConfig.OutputConfig) {
                payload as i1_2
                when (this.surface.containerClass) {
                    MediaCodec::class.java -> 2
                    Preview::class.java -> 0
                    else -> 1
                }.let { aRank ->
                    with(b as SessionConfig.OutputConfig) {
                        when (this.surface.containerClass) {
                            MediaCodec::class.java -> 2
                            Preview::class.java -> 0
                            else -> 1
                        }.let { bRank ->
                            aRank - bRank
                        }
                    }
                }
            }
        }

        // Compares field by field: each selector is applied to both items, and the first nonzero
        // result decides; compareValues orders null before non-null. For example, with rosterIn
        // and staffName selectors, equal rosterIn values fall through to the names.
        6 -> {
            (payload as Array<Function1<Any, Any?>>).let { fns ->
                var out = 0
                var i = 0
                while (true) {
                    if (i >= fns.size) break
                    val cmp = compareValues(
                        fns[i].invoke(a) as Comparable<Any>?,
                        fns[i].invoke(b) as Comparable<Any>?
                    )
                    if (cmp != 0) {
                        out = cmp; break
                    }
                    i += 1
                }
                // Stays 0 when every selector ties or the array is empty.
                out
            }
        }

        else -> {
            (payload as SimpleDateFormat).let { fmt ->
                a as CheckListModel
                b as CheckListModel

                // Comparing b with a puts later due dates first; if either date fails to parse,
                // the pair is treated as equal.
                try {
                    fmt.parse(b.due).time.compareTo(fmt.parse(a.due).time)
                } catch (e: Exception) {
                    0
                }
            }
        }
    }
}
