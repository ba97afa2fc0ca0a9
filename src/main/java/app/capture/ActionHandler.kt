/*
 * Serves as one callback object for several interfaces, and kind, source and target are read
 * differently by whichever interface method is called. apply turns each RequestConfig in target
 * into a capture request, sends the whole batch to the camera, and returns a future over the
 * matching capture tasks. define fills a cart-create input, while run and invoke forward a
 * selection or a position change. onMenuItemClick stores a chosen nappy type on a user and its
 * list row, then posts the change through the fragment's view model. Each method casts its fields
 * to the types it needs, so the handler must be built with the matching arguments.
 */
package app.capture

import actions.Action
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.lifecycle.z0_2
import au.com.dortelio.domain.model.UserModel
import com.google.common.util.concurrent.ListenableFuture
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import config.CameraResult
import config.ImmutableOptions
import config.MutableOptions
import config.RequestConfig
import core.CapturedImage
import events.EventListener
import flows.FlowLaunch
import futures.Callback
import futures.FutureUtils
import helpers.ListHelpers
import flows.OnEachFlow
import items.ListItem
import logging.Logger
import metadata.ResultImageInfo
import app.childcare.NappyReportFragment as NappyFragment
import app.error.ApiError
import options.CaptureOptions
import pipeline.CaptureSequence
import pipeline.RequestBuilder
import player.PlayerListener
import player.Position
import prefs.PrefStore
import scheduling.AsyncTasks
import tasks.CaptureTask
import java.util.NoSuchElementException

class ActionHandler : EventListener, Callback, Storefront.MutationQuery.CartCreateArgumentsDefinition, Action, OnMenuItemClickListener {

    val kind: Int
    val source: Any?
    val target: Any?
    
    constructor(kind: Int, source: Any?, target: Any?) {
        this.source = source
        this.target = target
        this.kind = kind
    }

    constructor(kind: Int, source: Position?, target: Position?) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    /**
     * Shape used by define: source is the line's ID string, kind the quantity, target the buyer
     * identity.
     */
    constructor(source: String?, kind: Int, target: Storefront.CartBuyerIdentityInput?) {
        this.source = source
        this.kind = kind
        this.target = target
    }
    
    /**
     * Requests are built in list order, but none reaches the camera until the loop ends, and then
     * all go in a single submitRequests call.
     */
    override fun apply(o: Any?): ListenableFuture<*> {
        val totalCaptureResult = o as TotalCaptureResult
        val sequence = source as CaptureSequence

        val asUpdates = ArrayList<Any?>()
        val listChain = ArrayList<Any?>()
        for (entry in target as ArrayList<*>) {
            val requestConfig = entry as RequestConfig
            val builder = RequestBuilder(requestConfig)
            // Stays null unless a buffered image was queued successfully, and that alone decides
            // whether its result is reused or a template is chosen below.
            var cameraResult: CameraResult? = null

            val templateType = requestConfig.templateType
            // a zero-shutter-lag request reuses a buffered image once it is queued to the image writer
            if (templateType == 5) {
                val zslControl = sequence.camera.zslControl
                if (!zslControl.isDisabled && !zslControl.isClosed) {
                    // An empty buffer is logged and treated as having no image, so the request
                    // falls back to a template instead of failing the capture.
                    val capturedImage: CapturedImage? = try {
                        zslControl.imageBuffer.dequeue() as CapturedImage?
                    } catch (e: NoSuchElementException) {
                        Logger.warn("ZslControlImpl", "dequeueImageFromBuffer no such element")
                        null
                    }
                    if (capturedImage != null) {
                        val image = capturedImage.toImage()
                        val imageWriter = sequence.camera.zslControl.imageWriter
                        if (imageWriter != null && image != null) {
                            val queued = try {
                                imageWriter.queueInputImage(image)
                                true
                            } catch (e: IllegalStateException) {
                                Logger.warn(
                                    "ZslControlImpl",
                                    "enqueueImageToImageWriter throws IllegalStateException = " + e.message
                                )
                                false
                            }
                            // A failed queue leaves cameraResult null, which sends this request
                            // down the template path.
                            if (queued) {
                                val info = capturedImage.getInfo()
                                if (info is ResultImageInfo) {
                                    cameraResult = info.result
                                }
                            }
                        }
                    }
                }
            }
            if (cameraResult != null) {
                builder.cameraResult = cameraResult
            } else {
                // Capture mode 3 without an override wins over the config. Otherwise templateType
                // -1 or 5 maps to 2, and anything else keeps the builder's own template. For
                // example, templateType 5 whose buffer was empty, in capture mode 1, ends up with
                // template 2.
                val template: Int = if (sequence.captureMode == 3 && !sequence.isOverridden) {
                    4
                } else if (templateType == -1 || templateType == 5) {
                    2
                } else {
                    -1
                }
                if (template != -1) {
                    builder.templateType = template
                }
            }

            val key2 = sequence.aeSettings
            // The extra AE-mode option is added only for kind 0 and only when the AE settings are
            // both supported and required. Other kinds keep just the config's own options.
            if (key2.isSupported && kind == 0 && key2.isRequired) {
                val newRequestBuilder = MutableOptions.create()
                newRequestBuilder.insert(CaptureOptions.keyFor(CaptureRequest.CONTROL_AE_MODE), 3)
                builder.addOptions(CaptureOptions(3, ImmutableOptions.from(newRequestBuilder)))
            }
            // Task futures and built requests are appended together, so index i in both lists
            // refers to the same config.
            asUpdates.add(AsyncTasks.submit(CaptureTask(sequence, builder)))
            listChain.add(builder.build())
        }

        val camera = sequence.camera
        camera.submitRequests(listChain)
        // The returned future covers the capture tasks, not the camera submission itself.
        return FutureUtils.combine(asUpdates)
    }

    override fun define(arguments: Storefront.MutationQuery.CartCreateArguments) {
        // Creates a cart with a single line of quantity kind for the ID in source, tied to the
        // buyer identity in target.
        arguments.input(
            Storefront.CartInput()
                .setLines(
                    ListHelpers.singletonList(
                        Storefront.CartLineInput(ID(source as String)).setQuantity(kind)
                    )
                )
                .setBuyerIdentity(target as Storefront.CartBuyerIdentityInput)
        )
    }

    override fun run(): Any? {
        (source as ListController).delegate.onItemSelected(target as ListItem, kind + 1, false)
        return null
    }

    override fun invoke(o: Any?) {
        val listener = o as PlayerListener
        val value = source as Position
        // kind and the two positions are passed through unchanged to whichever listener the caller
        // supplies.
        listener.onPositionChanged(kind, value, target as Position)
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // A missing item or title gives an empty name. That name is still written to the user and
        // the row, but the method then returns false without sending anything.
        val trimmedName = menuItem?.title?.toString()?.trim() ?: ""

        val user = source as UserModel
        user.nappyType = trimmedName

        val adapterList = target as NappyFragment
        adapterList.adapter?.apply {
            if (!items.isNullOrEmpty()) {
                // kind is the row position and must be below the item count, or the lookup throws.
                val user1 = items[this@ActionHandler.kind] as UserModel
                user1.nappyType = user.nappyType

                // Only that one row is rebound, and other rows keep their state.
                notifyItemChanged(this@ActionHandler.kind)
            }
        }

        // "--" is handled like an empty choice, so the row shows it but no change is sent.
        if (trimmedName.isNotEmpty() && trimmedName != "--") {
            // read the change time from the time row above the list
            val rieStatus = adapterList.nappyText().text.toString().trim()
            // The request is built from a copy of the user carrying the change type and time, so
            // the change fields on the user object itself are left as they were.
            val change = user.copy(changeType = trimmedName, changeTime = rieStatus)

            val viewModel = adapterList.viewModel
            // get user id and token
            val userId = PrefStore.preferences?.getString("pref_user_id", "") ?: ""
            val token = PrefStore.preferences?.getString("pref_user_tkn", "") ?: ""
            // This local source shadows the class field from here on, so the remaining lines see
            // the request flow, not the user.
            val source = viewModel.nappySource.observeUser(userId, token, change)
            // Each emitted result is cast to ApiError and handed to handleResult with the status
            // flow, collected in the scope obtained for the view model.
            FlowLaunch.launchIn(OnEachFlow(source) { viewModel.handleResult(viewModel.nappyStatusFlow, it as ApiError) }, z0_2.j(viewModel))
            return true
        }
        return false
    }
}
