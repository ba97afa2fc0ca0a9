/*
 * Implements several unrelated callback interfaces on one class, and the constructor's type value
 * chooses how some of them behave. The task-snapshot callback routes a snapshot to one of two
 * callback types held in a ResultHolder. apply reads an open SQLite database into a list of
 * transport contexts that have stored events, and create passes type to TransportFactories. Each
 * define overload passes its arguments to a static method on the matching Storefront query class,
 * and the companion adds bitmap decoding and a thread-local tag reset.
 */
package app.dispatch3

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Base64

import app.media.upload.ResultHolder
import app.media.upload.UploadCallback
import app.signup.work.SignUpResultCallback
import app.telemetry.encoders.TransportContext
import app.priority.PriorityMapping

import app.camera2.MediaUploader

import app.image.ImageLoadException

import app.tasks.TaskListener

import app.config.ConfigListener

import com.google.firebase.storage.o_2
import com.google.firebase.storage.UploadTask
import com.shopify.buy3.Storefront

import java.io.IOException

import app.sink.ConsumerSink

import app.decode.DecodeException

import app.logging.LoggerHolder

import app.bitmap.BitmapDecoder

class ServiceAdapter(@JvmField val type: Int) : ConsumerSink, TaskListener, ConfigListener, o_2,
    Storefront.ArticleQuery.CommentsArgumentsDefinition,
    Storefront.ArticleQuery.MetafieldArgumentsDefinition, Storefront.ArticleQuery.ExcerptArgumentsDefinition,
    Storefront.ArticleQuery.ContentArgumentsDefinition, Storefront.BlogQuery.MetafieldArgumentsDefinition,
    Storefront.BlogQuery.ArticlesArgumentsDefinition,
    Storefront.CartDeliveryGroupQuery.CartLinesArgumentsDefinition,
    Storefront.CartQuery.DeliveryGroupsArgumentsDefinition, Storefront.CartQuery.LinesArgumentsDefinition,
    Storefront.CartQuery.MetafieldArgumentsDefinition, Storefront.CollectionQuery.MetafieldArgumentsDefinition,
    Storefront.CollectionQuery.DescriptionArgumentsDefinition {
    /**
     * Forwards the task snapshot to the callback held by [instance].
     */
    override fun a(instance: Any, taskState: UploadTask.TaskSnapshot) {
        // Only type 16 is handled; an adapter built with any other type throws ClassCastException
        // on every snapshot.
        when (type) {
            16 -> {
                // The holder's index picks the callback type: index 0 casts the callback to
                // SignUpResultCallback and any other index to UploadCallback, and a callback of
                // the other type fails that cast.
                when ((instance as ResultHolder).index) {
                    0 -> (instance.callback as SignUpResultCallback).invoke(taskState)
                    else -> (instance.callback as UploadCallback).invoke(taskState)
                }
            }
            else -> throw ClassCastException()
        }
    }

    companion object {
        @JvmStatic
        @Throws(ImageLoadException::class)
        fun decodeBitmap(i: Int, data: ByteArray): Bitmap {
            // Both decoder failures surface as ImageLoadException, so callers catch a single
            // exception type.
            try {
                return BitmapDecoder.decode(i, data)
            } catch (e: DecodeException) {
                // The message puts the real array size beside i, for example 1024 and 900, and
                // keeps the DecodeException as its cause.
                throw ImageLoadException("Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + i + ")", e)
            } catch (e: IOException) {
                // An I/O failure is wrapped with only its cause and carries no length details.
                throw ImageLoadException(e)
            }
        }

        @JvmStatic
        fun resetThreadTags(name: String) {
            // The name argument is not read. Each helper's target is cast to ThreadLocal<String>
            // and set to the fixed tag, which changes only the calling thread's value, and a
            // target of another type fails the cast.
            for (helper in LoggerHolder.helpers) {
                (helper.target as ThreadLocal<String>).set("TINYHUB")
            }
        }
    }

    /**
     * Loads the transport contexts that have stored events.
     */
    override fun apply(instance: Any): Any {
        // Joining on events keeps only contexts that at least one event references. DISTINCT
        // collapses the repeated rows a context with several events would otherwise produce, so a
        // context with three events yields one row, and column 0 is selected but not read.
        val rawQuery = (instance as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
        var list = ArrayList<Any?>()
        try {
            while (rawQuery.moveToNext()) {
                val transportContext = TransportContext.builder()
                transportContext.setBackendName(rawQuery.getString(1))
                transportContext.priority = PriorityMapping.fromValue(rawQuery.getInt(2))
                val string = rawQuery.getString(3)
                // A NULL extras column stays null; other text is Base64-decoded with flag 0,
                // Base64.DEFAULT, into bytes.
                val extras = if (string == null) {
                    null
                } else Base64.decode(string, 0)
                transportContext.extras = extras
                list.add(transportContext.build())
            }
            // With no matching rows the loop never runs and an empty list is returned.
            return list
        } finally {
            // The cursor is closed on both the normal return and any exception from the builder or
            // the decoding.
            rawQuery.close()
        }
    }

    /**
     * Selects the transport factory of [TransportRegistrar] by [type].
     */
    override fun create(instance: MediaUploader): Any? {
        // The instance parameter is not read, so the result depends only on type.
        return TransportFactories.create(type)
    }

    /**
     * Returns false for every combination of arguments.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * Each define overload passes its arguments unchanged to a static method on the Storefront
     * query class named in its parameter type, and returns nothing.
     */
    override fun define(arguments: Storefront.ArticleQuery.CommentsArguments) {
        Storefront.ArticleQuery.a(arguments)
    }

    override fun define(arguments: Storefront.ArticleQuery.ContentArguments) {
        Storefront.ArticleQuery.d(arguments)
    }

    override fun define(arguments: Storefront.ArticleQuery.ExcerptArguments) {
        Storefront.ArticleQuery.b(arguments)
    }

    override fun define(arguments: Storefront.ArticleQuery.MetafieldArguments) {
        Storefront.ArticleQuery.c(arguments)
    }

    override fun define(arguments: Storefront.BlogQuery.ArticlesArguments) {
        Storefront.BlogQuery.b(arguments)
    }

    override fun define(arguments: Storefront.BlogQuery.MetafieldArguments) {
        Storefront.BlogQuery.a(arguments)
    }

    override fun define(arguments: Storefront.CartDeliveryGroupQuery.CartLinesArguments) {
        Storefront.CartDeliveryGroupQuery.a(arguments)
    }

    override fun define(arguments: Storefront.CartQuery.DeliveryGroupsArguments) {
        Storefront.CartQuery.a(arguments)
    }

    override fun define(arguments: Storefront.CartQuery.LinesArguments) {
        Storefront.CartQuery.c(arguments)
    }

    override fun define(arguments: Storefront.CartQuery.MetafieldArguments) {
        Storefront.CartQuery.b(arguments)
    }

    override fun define(arguments: Storefront.CollectionQuery.DescriptionArguments) {
        Storefront.CollectionQuery.b(arguments)
    }

    override fun define(arguments: Storefront.CollectionQuery.MetafieldArguments) {
        Storefront.CollectionQuery.c(arguments)
    }
}
