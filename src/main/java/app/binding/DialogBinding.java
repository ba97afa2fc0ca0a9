/*
 * Keeps five general slots whose meaning is set by an int kind, so one type can serve several
 * unrelated roles. It can be a view binding for an inflated layout (root in first, child views
 * after it), a lookup over lists of body-converter and call-adapter factories, a circular-overlay
 * drawer for a host view, a callback that reports a finished signals request to a
 * QueryInfoCallback and a tracker, or a dispatcher that builds a transport event and hands it to
 * an executor. Each constructor or static factory fixes the kind and fills the slots. Each method
 * then casts the slots to the types its role expects, so calling it on an instance built for
 * another kind fails with ClassCastException. The owner to extra fields copy first to fifth once,
 * at construction; later writes to fourth or fifth by setLocation or setDrawable are not reflected
 * in data or extra.
 */
package app.binding;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;
import au.com.dortelio.ui.view.SignatureView;

import app.holder.AddressFormatter;
import callbacks.ConsumerCallback;

import checks.ModelHolder;

import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.qg_2;
import com.google.android.gms.internal.ads.tf_2;
import com.google.android.gms.internal.ads.QueryInfoCallback;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.ads.zzbzl;

import config.AdsConfig;

import delivery.DeliveryContext;
import app.telemetry.encoders.LayoutBinding;
import delivery.SignalDependencies;

import execution.CallbackExecutor;

import futures.FutureUtils;

import globals.AppGlobals;

import okhttp3.Call;
import okhttp3.HttpUrl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.AdLog;

import network.BodyConverter;
import network.BodyConverterFactory;
import network.ServiceCallAdapter;
import network.ServiceCallAdapterFactory;

import observables.RxObservable;

import org.json.JSONException;
import org.json.JSONObject;

import pipeline.Pipeline;
import pipeline.StreamKey;

import processing.ChildProfileFragment;
import processing.FutureHolder;
import processing.ParentSignChildFragmentComponent;

import rendering.RenderRequest;

import app.di.LayoutRes;
import app.di.ViewIds;

import app.work.runner.ExecutorTaskRunner;

import signals.CommentRepository;
import signals.SignalsRequest;

import streams.StreamInfo;

import surfaces.SurfaceHandle;

import tasks.MediaSourceUpstreamRunnable;

import threads.ResultUtils;

import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.RequestMetadata;
import transport.ResponseCallback;
import transport.SignalRequest;

import utils.AppUtils;

import app.view.ViewProvider;

/**
 * Multi-purpose holder; {@link #kind} decides what the five stored values are.
 */
public final class DialogBinding implements zs0, ViewProvider {
    /**
     * Set by each constructor and never changed. The values produced in this class are 0, 1, 3, 4,
     * 6 to 10, 12, 13, 21, 22 and 25, and getView switches on it to pick the root's cast.
     */
    public final int kind;

    /**
     * The first three slots are final. Only fourth and fifth can be rewritten after construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In the overlay role (kind 0) both start null: setLocation writes the location here, and
     * setDrawable writes the drawable to fifth.
     */
    public Object fourth;
    public Object fifth;

    /**
     * The five slots under the names the view holders (Java) read, set by the general constructor
     * (the layouts' bindings): owner = first (the root), host, sink, data, extra = second .. fifth.
     */
    public Object owner;
    public Object host;
    public Object sink;
    public Object data;
    public Object extra;

    // The QIP section's views (kind 21) under the names its screen reads; null in the other kinds.
    public LinearLayout rvSource;
    public ImageView btnUpload;
    public CustomTextView lbQaStrength;
    public CustomTextView lbQaTitle;
    public LinearLayout llMedia;
    public LinearLayout qaDetailLayout;
    public LinearLayout themeListLayout;
    public RecyclerView rcMedia;
    public RelativeLayout rlQaMedia;
    public CustomClickTextView tvQaMedia;

    /**
     * Stores the five values in order as first to fifth under the caller's kind. The static bind
     * and inflate factories use it for kinds 6 to 10, 13, 22 and 25.
     */
    public DialogBinding(Object value1, Object value2, Object value3, Object value4, Object value5, int kind2) {
        this.kind = kind2;
        this.first = value1;
        this.second = value2;
        this.third = value3;
        this.fourth = value4;
        this.fifth = value5;
        // The named copies are taken here once. Later writes to fourth or fifth do not reach data
        // or extra.
        this.owner = value1;
        this.host = value2;
        this.sink = value3;
        this.data = value4;
        this.extra = value5;
    }

    /**
     * Kind 21, a quality area section of the QIP screen (item_qip_qa): the five slots keep the root,
     * the upload button, the detail list, the media list and the media count; all ten views are also
     * kept under the names QIPActivity reads.
     */
    public DialogBinding(LinearLayout rootLayout, ImageView imageView, CustomTextView customTextView, CustomTextView customTextView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, RelativeLayout relativeLayout, CustomClickTextView customClickTextView) {
        // Only five of the ten views fit the slots. The two labels, llMedia, themeListLayout and
        // rlQaMedia can be reached only through their named fields.
        this.kind = 21;
        this.first = rootLayout;
        this.second = imageView;
        this.third = linearLayout2;
        this.fourth = recyclerView;
        this.fifth = customClickTextView;
        this.rvSource = rootLayout;
        this.btnUpload = imageView;
        this.lbQaStrength = customTextView;
        this.lbQaTitle = customTextView2;
        this.llMedia = linearLayout;
        this.qaDetailLayout = linearLayout2;
        this.themeListLayout = linearLayout3;
        this.rcMedia = recyclerView;
        this.rlQaMedia = relativeLayout;
        this.tvQaMedia = customClickTextView;
        // The copies are assigned after the slots so that they read the values just stored.
        this.owner = first;
        this.host = second;
        this.sink = third;
        this.data = fourth;
        this.extra = fifth;
    }

    /**
     * Kind 1 puts the pipeline in first and the two surfaces in second and third. Fourth and fifth
     * stay null, so data and extra are null as well.
     */
    public DialogBinding(SurfaceHandle surface, SurfaceHandle surface2, Pipeline pipeline) {
        this.kind = 1;
        this.second = surface;
        this.third = surface2;
        this.first = pipeline;
        this.owner = first;
        this.host = second;
        this.sink = third;
        this.data = fourth;
        this.extra = fifth;
    }

    /**
     * Kind 3 starts first as a new, empty ConcurrentHashMap. Fourth holds the body-converter
     * factories read by the two converter lookups and checkConverters, and fifth holds the
     * call-adapter factories read by findCallAdapter.
     */
    public DialogBinding(Call.Factory httpClient, HttpUrl baseUrl, List<BodyConverterFactory> list, List<ServiceCallAdapterFactory> list2, CallbackExecutor callbackExecutor) {
        this.kind = 3;
        this.first = new ConcurrentHashMap();
        this.second = httpClient;
        this.third = baseUrl;
        this.fourth = list;
        this.fifth = list2;
        this.owner = first;
        this.host = second;
        this.sink = third;
        this.data = fourth;
        this.extra = fifth;
    }

    /**
     * The argument order differs from the slot order: the repository comes first among the
     * arguments but lands in fifth. The others shift up one slot, which is the layout p and u cast
     * back from.
     */
    public DialogBinding(CommentRepository commentRepository, RxObservable rxObservable, zzbzl parcel, QueryInfoCallback queryCallback, dj0 tracker) {
        this.kind = 4;
        this.first = rxObservable;
        this.second = parcel;
        this.third = queryCallback;
        this.fourth = tracker;
        this.fifth = commentRepository;
        this.owner = first;
        this.host = second;
        this.sink = third;
        this.data = fourth;
        this.extra = fifth;
    }

    /**
     * Kind 0 holds the same host object twice, as a ViewGroup in first and as a View in second;
     * drawOverlay and getLocation read the View, and hasPendingLocation reads the ViewGroup.
     * Fourth (location) and fifth (drawable) start null, so nothing but the host content is drawn
     * until they are set.
     */
    public DialogBinding(ActivityComponent launchActivity) {
        this.kind = 0;
        this.first = (ViewGroup) launchActivity;
        View view = (View) launchActivity;
        this.second = view;
        // Without this, a ViewGroup skips its own drawing, and the overlay would never be painted.
        view.setWillNotDraw(false);
        new Path();
        new Paint(7);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint fills the overlay rectangle.
        Paint paint = new Paint(1);
        this.third = paint;
        // Color 0 has alpha 0, so drawOverlay skips the rectangle until setOverlayColor supplies a
        // color with nonzero alpha.
        paint.setColor(0);
        this.owner = first;
        this.host = second;
        this.sink = third;
        this.data = fourth;
        this.extra = fifth;
    }

    /**
     * The argument order differs from the slot order here too. The trailing view goes to second,
     * and the image, list and text shift to third, fourth and fifth.
     */
    public DialogBinding(ConstraintLayout constraintLayout, ScalingImageView scalingImageView, RecyclerView recyclerView, CustomClickTextView customClickTextView, View view) {
        this.kind = 12;
        this.first = constraintLayout;
        this.third = scalingImageView;
        this.fourth = recyclerView;
        this.fifth = customClickTextView;
        this.second = view;
        this.owner = first;
        this.host = second;
        this.sink = third;
        this.data = fourth;
        this.extra = fifth;
    }

    /**
     * Binds an already-inflated centre sign-in block as kind 22. The slots are root, sign-in
     * button, agreement box, root again and signature view. Each lookup assigns i first, so a
     * failure names the resource of the view that was not found.
     */
    public static DialogBinding bind(View view) {
        int i = ViewIds.centre_check_in_btn_rp_sign_in;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(view, i);
        if (customClickTextView != null) {
            i = ViewIds.centre_check_in_cb_agreement;
            CustomCheckbox customCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(view, i);
            if (customCheckbox != null) {
                // The cast is reached only when both earlier views were found. If the root is not
                // a LinearLayout, the method then throws ClassCastException instead of the
                // missing-view message.
                LinearLayout rootLayout = (LinearLayout) view;
                i = ViewIds.centre_check_in_sv;
                SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(view, i);
                if (signatureView != null) {
                    // The root is passed twice, so both first and fourth hold it.
                    return new DialogBinding(rootLayout, customClickTextView, customCheckbox, rootLayout, signatureView, 22);
                }
            }
        }
        // i still holds the id of the lookup that returned null, because the chain stops at the
        // first miss.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates a day of the casual booking calendar (item_casual_calendar, kind 13) with the
     * parent's layout params: event mark, today mark, the cell and the day number.
     */
    public static DialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attach set to false applies the parent's layout params
        // but returns the item root itself. The manual addView then attaches it only on request,
        // so viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutRes.item_casual_calendar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = ViewIds.item_casual_calendar_imv_event;
        ImageView imvEvent = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imvEvent != null) {
            i = ViewIds.item_casual_calendar_imv_today;
            ImageView imvToday = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imvToday != null) {
                i = ViewIds.item_casual_calendar_rl_parent;
                RelativeLayout rlParent = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                if (rlParent != null) {
                    i = ViewIds.item_casual_calendar_txt_date;
                    CustomTextView txtDate = (CustomTextView) ViewBindings.findChildViewById(inflate, i);
                    if (txtDate != null) {
                        // Kind 13 slots: FrameLayout root, event mark, today mark, cell and day
                        // number.
                        return new DialogBinding((FrameLayout) inflate, imvEvent, imvToday, rlParent, txtDate, 13);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Inflates the public-mode PIN dialog as kind 6 with no parent, so the root's XML layout
     * params are not applied. The slots are root, cancel, OK, title and PIN field; the PIN field
     * therefore sits in fifth, not fourth.
     */
    public static DialogBinding inflatePinDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.dialog_public_mode_pin, null, false);
        int i = ViewIds.btn_cancel;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
        if (customClickTextView != null) {
            i = ViewIds.btn_ok;
            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
            if (customClickTextView2 != null) {
                i = ViewIds.lb_title;
                CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(inflate, i);
                if (customTextView != null) {
                    i = ViewIds.pin_edt;
                    CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(inflate, i);
                    if (customEditText != null) {
                        return new DialogBinding((LinearLayout) inflate, customClickTextView, customClickTextView2, customTextView, customEditText, 6);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Kind 25 is added to linearLayout before any lookup. A missing child therefore throws
     * NullPointerException while the inflated view stays attached. The slots are root, next-month
     * button, previous-month button, day list and date text.
     */
    public static DialogBinding inflateCalendar(LayoutInflater layoutInflater, LinearLayout linearLayout) {
        View inflate = layoutInflater.inflate(LayoutRes.view_calendar, linearLayout, false);
        linearLayout.addView(inflate);
        int i = ViewIds.calendar_view_btn_next_month;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
        if (imageButton != null) {
            i = ViewIds.calendar_view_btn_prev_month;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, i);
            if (imageButton2 != null) {
                i = ViewIds.calendar_view_ll_month;
                // The month row must exist, but it is only checked and not kept.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = ViewIds.calendar_view_recycle_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = ViewIds.calendar_view_txt_date;
                        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(inflate, i);
                        if (customTextView != null) {
                            return new DialogBinding((LinearLayout) inflate, imageButton, imageButton2, recyclerView, customTextView, 25);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Builds the responsible-person dialog as kind 7. The title must exist but is not kept. Fifth
     * holds a nested kind-22 binding from bind(rpView), which throws its own missing-view
     * exception if the sign-in block lacks a child.
     */
    public static DialogBinding inflateRpDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.dialog_public_mode_rp, null, false);
        int i = ViewIds.btn_cancel;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
        if (customClickTextView != null) {
            i = ViewIds.btn_ok;
            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
            if (customClickTextView2 != null) {
                i = ViewIds.lb_title;
                if (((CustomTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = ViewIds.pin_edt;
                    CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(inflate, i);
                    if (customEditText != null) {
                        i = ViewIds.v_rp;
                        View rpView = ViewBindings.findChildViewById(inflate, i);
                        if (rpView != null) {
                            // The slots are root, cancel, OK, PIN field and nested binding, so the
                            // input here sits in fourth.
                            return new DialogBinding((LinearLayout) inflate, customClickTextView, customClickTextView2, customEditText, bind(rpView), 7);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Kind 8 slots: root, cancel, OK, title and staff list.
     */
    public static DialogBinding inflateReflectionStaffs(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.dialog_reflection_staffs, null, false);
        int i = ViewIds.btn_cancel;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
        if (customClickTextView != null) {
            i = ViewIds.btn_ok;
            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
            if (customClickTextView2 != null) {
                i = ViewIds.lb_title;
                CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(inflate, i);
                if (customTextView != null) {
                    i = ViewIds.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        return new DialogBinding((LinearLayout) inflate, customClickTextView, customClickTextView2, customTextView, recyclerView, 8);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Kind 9 keeps the PIN field in fourth and the list in fifth. The title is required but
     * dropped.
     */
    public static DialogBinding inflateRoomCheckInPin(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.dialog_room_check_in_pin, null, false);
        int i = ViewIds.btn_cancel;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
        if (customClickTextView != null) {
            i = ViewIds.btn_ok;
            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
            if (customClickTextView2 != null) {
                i = ViewIds.lb_title;
                if (((CustomTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = ViewIds.pin_edt;
                    CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(inflate, i);
                    if (customEditText != null) {
                        i = ViewIds.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                        if (recyclerView != null) {
                            return new DialogBinding((LinearLayout) inflate, customClickTextView, customClickTextView2, customEditText, recyclerView, 9);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Kind 10 has a FrameLayout root. The no button goes in second, yes in third, title in fourth
     * and comment field in fifth.
     */
    public static DialogBinding inflateStaffCommentDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.dialog_staff_comment_mark_child_absent, null, false);
        int i = ViewIds.btn_no;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
        if (customClickTextView != null) {
            i = ViewIds.btn_yes;
            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(inflate, i);
            if (customClickTextView2 != null) {
                i = ViewIds.dialog_title;
                CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(inflate, i);
                if (customTextView != null) {
                    i = ViewIds.edt_comment;
                    CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(inflate, i);
                    if (customEditText != null) {
                        return new DialogBinding((FrameLayout) inflate, customClickTextView, customClickTextView2, customTextView, customEditText, 10);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Searches the call-adapter factories in fifth (kind 3) and returns the first non-null
     * adapter. The search starts just after the first null element, or at index 0 when there is
     * none, because indexOf returns -1. For [F1, null, F2, F3] it starts at 2, so F1 is never
     * asked. If F2 and F3 both return null, the message lists those two class names. An empty list
     * tries nothing and throws at once.
     */
    public ServiceCallAdapter findCallAdapter(Type type, Annotation[] annotations) {
        Objects.requireNonNull(type, "returnType == null");
        Objects.requireNonNull(annotations, "annotations == null");
        List list = (List) this.fifth;
        int indexOf = list.indexOf(null) + 1;
        int size = list.size();
        for (int i = indexOf; i < size; i++) {
            ServiceCallAdapter callAdapter = ((ServiceCallAdapterFactory) list.get(i)).get(type, annotations);
            if (callAdapter != null) {
                return callAdapter;
            }
        }
        StringBuilder sb = new StringBuilder("Could not locate call adapter for ");
        sb.append(type);
        sb.append(".\n");
        sb.append("  Tried:");
        // The error report walks from the same start index, so it lists exactly the factories that
        // were asked.
        int count = list.size();
        while (indexOf < count) {
            sb.append("\n   * ");
            sb.append(((ServiceCallAdapterFactory) list.get(indexOf)).getClass().getName());
            indexOf++;
        }
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Links the entry's consumer (its value) to two render requests, one per stream of the entry's
     * key. Each request gets its fragment's spec size and that stream's bounds, rotation and
     * mirroring. A surface is passed only when the matching fragment's attachSurface is true, and
     * null otherwise.
     */
    public void linkConsumer(SurfaceHandle surface, SurfaceHandle surface2, ChildProfileFragment childProfileFragment, ChildProfileFragment childProfileFragment2, Map.Entry<StreamKey, ChildProfileFragment> entry) {
        ChildProfileFragment value = entry.getValue();
        RenderRequest renderRequest = new RenderRequest(childProfileFragment.spec.size, entry.getKey().primary.bounds, (!childProfileFragment.attachSurface ? null : surface), entry.getKey().primary.rotation, entry.getKey().primary.mirrored);
        RenderRequest renderRequest2 = new RenderRequest(childProfileFragment2.spec.size, entry.getKey().secondary.bounds, (!childProfileFragment2.attachSurface ? null : surface2), entry.getKey().secondary.rotation, entry.getKey().secondary.mirrored);
        StreamInfo primaryInfo = entry.getKey().primary;
        // These calls run before any state changes, so a rejected call leaves value.linked
        // untouched.
        ResultUtils.checkMainThread();
        value.ensureOpen();
        // ModelHolder.checkState receives the once-only message together with !value.linked.
        ModelHolder.checkState("Consumer can only be linked once.", !value.linked);
        // The flag is set before the future is scheduled. A second call made while the future is
        // still pending therefore already sees linked as true.
        value.linked = true;
        FutureHolder futureHolder = value.holder;
        // The viewport comes from the primary stream only. The transform and the ConsumerCallback,
        // which gets this binding and the consumer, both run on AddressFormatter.executor().
        FutureUtils.addCallback(FutureUtils.transform(futureHolder.getFuture(), new ParentSignChildFragmentComponent(value, futureHolder, primaryInfo.viewport, renderRequest, renderRequest2), AddressFormatter.executor()), new ConsumerCallback(25, this, value, false), AddressFormatter.executor());
    }

    /**
     * Returns the first slot cast to the root type of the kind.
     */
    @Override // app.view.ViewProvider
    public View getView() {
        // Kinds with no case, 25 among them, take the default LinearLayout cast.
        switch (this.kind) {
            case 5:
                return (LinearLayout) this.first;
            case 6:
                return (LinearLayout) this.first;
            case 7:
                return (LinearLayout) this.first;
            case 8:
                return (LinearLayout) this.first;
            case 9:
                return (LinearLayout) this.first;
            case 10:
                return (FrameLayout) this.first;
            case 11:
                return (ConstraintLayout) this.first;
            case 12:
                return (ConstraintLayout) this.first;
            case 13:
                return (FrameLayout) this.first;
            case 14:
                return (ConstraintLayout) this.first;
            case 15:
                return (ConstraintLayout) this.first;
            case 16:
                return (RelativeLayout) this.first;
            case 17:
                return (RelativeLayout) this.first;
            case 18:
                return (ConstraintLayout) this.first;
            case 19:
                return (ConstraintLayout) this.first;
            case 20:
                return (ConstraintLayout) this.first;
            case 21:
                return (LinearLayout) this.first;
            case 22:
                return (LinearLayout) this.first;
            case 23:
                return (LinearLayout) this.first;
            case 24:
                return (RelativeLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    /**
     * Kind 0 drawing: the host's own content first, then the overlay paint across the whole host
     * view if its alpha is nonzero, then the drawable centred on the stored location point.
     */
    public void drawOverlay(Canvas canvas) {
        // z stays true when no location is stored or its radius is Float.MAX_VALUE, the value
        // setLocation uses for a circle that covers the whole view.
        boolean z = true;
        if (((ActivityHost) this.fourth) != null && ((ActivityHost) this.fourth).radius != Float.MAX_VALUE) {
            z = false;
        }
        if (z) {
            ((ActivityComponent) this.first).drawContent(canvas);
            if (Color.alpha(((Paint) this.third).getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, ((View) this.second).getWidth(), ((View) this.second).getHeight(), (Paint) this.third);
            }
        } else {
            ((ActivityComponent) this.first).drawContent(canvas);
            if (Color.alpha(((Paint) this.third).getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, ((View) this.second).getWidth(), ((View) this.second).getHeight(), (Paint) this.third);
            }
        }
        // The drawable is drawn only when both it and a location are set. For example, a point
        // (100, 80) with 40 by 20 bounds translates by (80, 70), draws, and translates back so
        // that later drawing on the canvas is not shifted.
        if (!(((Drawable) this.fifth) == null || ((ActivityHost) this.fourth) == null)) {
            Rect bounds = ((Drawable) this.fifth).getBounds();
            float width = ((ActivityHost) this.fourth).x - (bounds.width() / 2.0f);
            float height = ((ActivityHost) this.fourth).y - (bounds.height() / 2.0f);
            canvas.translate(width, height);
            ((Drawable) this.fifth).draw(canvas);
            canvas.translate(-width, -height);
        }
    }

    /**
     * Returns null when no location is set. Otherwise it returns a new ActivityHost built from the
     * stored one, with a full-cover radius (MAX_VALUE) replaced by AppUtils.maxCornerDistance of
     * the point and the host's width and height. The stored value keeps MAX_VALUE.
     */
    public ActivityHost getLocation() {
        if (((ActivityHost) this.fourth) == null) {
            return null;
        }
        ActivityHost activityHost = new ActivityHost((ActivityHost) this.fourth);
        if (activityHost.radius == Float.MAX_VALUE) {
            float x = activityHost.x;
            float y = activityHost.y;
            View view = (View) this.second;
            activityHost.radius = AppUtils.maxCornerDistance(x, y, view.getWidth(), ((View) this.second).getHeight());
        }
        return activityHost;
    }

    /**
     * True only when the host reports opaque content and there is either no location or a
     * full-cover one.
     */
    public boolean hasPendingLocation() {
        return ((ActivityComponent) ((ViewGroup) this.first)).isContentOpaque() && (((ActivityHost) this.fourth) == null || ((ActivityHost) this.fourth).radius == Float.MAX_VALUE);
    }

    /**
     * Same search as findCallAdapter, over the body-converter factories in fourth: it starts after
     * the first null element, returns the first non-null converter, and otherwise throws listing
     * the factories it asked. Each factory is asked with the type alone.
     */
    public BodyConverter findRequestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        Objects.requireNonNull(type, "type == null");
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null");
        List list = (List) this.fourth;
        int indexOf = list.indexOf(null) + 1;
        int size = list.size();
        for (int i = indexOf; i < size; i++) {
            BodyConverter requestBodyConverter = ((BodyConverterFactory) list.get(i)).requestBodyConverter(type);
            if (requestBodyConverter != null) {
                return requestBodyConverter;
            }
        }
        StringBuilder sb = new StringBuilder("Could not locate RequestBody converter for ");
        sb.append(type);
        sb.append(".\n");
        sb.append("  Tried:");
        int count = list.size();
        while (indexOf < count) {
            sb.append("\n   * ");
            sb.append(((BodyConverterFactory) list.get(indexOf)).getClass().getName());
            indexOf++;
        }
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Same search and error report over fourth. Each factory receives the type, the annotations
     * and this instance.
     */
    public BodyConverter findResponseBodyConverter(Type type, Annotation[] annotations) {
        Objects.requireNonNull(type, "type == null");
        Objects.requireNonNull(annotations, "annotations == null");
        List list = (List) this.fourth;
        int indexOf = list.indexOf(null) + 1;
        int size = list.size();
        for (int i = indexOf; i < size; i++) {
            BodyConverter responseBodyConverter = ((BodyConverterFactory) list.get(i)).responseBodyConverter(type, annotations, this);
            if (responseBodyConverter != null) {
                return responseBodyConverter;
            }
        }
        StringBuilder sb = new StringBuilder("Could not locate ResponseBody converter for ");
        sb.append(type);
        sb.append(".\n");
        sb.append("  Tried:");
        int count = list.size();
        while (indexOf < count) {
            sb.append("\n   * ");
            sb.append(((BodyConverterFactory) list.get(indexOf)).getClass().getName());
            indexOf++;
        }
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Kind 4 completion for a signals request. The generator is built from the observable and the
     * parcel, and the repository's started flag is set before anything else. When tf_2.a7 is off,
     * only a failure is reported. Otherwise the path splits three ways: a null request reports
     * success with all-null values, a request JSON with an empty request_id reports failure, and
     * any other request gets its extras filled and is reported as success. Every route closes with
     * a and h on the generator when qg_2.e is on and the generator is non-null.
     */
    @Override
    public void p(Object obj) {
        SignalsRequest signalsRequest = (SignalsRequest) obj;
        gj0 signalGenerator = CommentRepository.createSignalGenerator((RxObservable) this.first, (zzbzl) this.second);
        CommentRepository commentRepository = (CommentRepository) this.fifth;
        AtomicBoolean atomicBoolean = commentRepository.requestStarted;
        String stringKey = commentRepository.stringExtraKey;
        String intKey = commentRepository.intExtraKey;
        // The flag is set even on the disabled path, so the repository records that a request
        // started either way.
        atomicBoolean.set(true);
        if (!((Boolean) AdsConfig.instance.flags.get(tf_2.a7)).booleanValue()) {
            try {
                ((QueryInfoCallback) this.third).onFailure("QueryInfo generation has been disabled.");
            } catch (RemoteException e) {
                AdLog.logWarning("QueryInfo generation has been disabled.".concat(e.toString()));
            }
            // The qg_2.e check runs whether or not onFailure threw RemoteException.
            if (((Boolean) qg_2.e.p()).booleanValue()) {
                if (signalGenerator != null) {
                    dj0 tracker = (dj0) this.fourth;
                    tracker.u("QueryInfo generation has been disabled.");
                    tracker.p(false);
                    signalGenerator.a(tracker);
                    signalGenerator.h();
                    return;
                }
                return;
            }
            return;
        }
        try {
            try {
                // A null request reaches the shared tail below only when qg_2.e is on and a
                // generator exists; otherwise it returns here.
                if (signalsRequest == null) {
                    ((QueryInfoCallback) this.third).onSuccess(null, null, null);
                    dj0 tracker = (dj0) this.fourth;
                    tracker.p(true);
                    if (!((Boolean) qg_2.e.p()).booleanValue() || signalGenerator == null) {
                        return;
                    }
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject(signalsRequest.requestJson);
                        // optString with a "" default makes a missing request_id count as empty,
                        // the same as an empty string.
                        if (TextUtils.isEmpty(jSONObject.optString("request_id", ""))) {
                            AdLog.logError("The request ID is empty in request JSON.");
                            ((QueryInfoCallback) this.third).onFailure("Internal error: request ID is empty in request JSON.");
                            dj0 tracker2 = (dj0) this.fourth;
                            tracker2.u("Request ID empty");
                            tracker2.p(false);
                            if (((Boolean) qg_2.e.p()).booleanValue() && signalGenerator != null) {
                                signalGenerator.a((dj0) this.fourth);
                                signalGenerator.h();
                                return;
                            }
                            return;
                        }
                        Bundle bundle = signalsRequest.extras;
                        // The int extra is written only when enabled, the bundle is non-null and
                        // getInt returns its -1 default. A bundle without intKey gets the current
                        // intExtraValue, one holding 5 keeps it, and one that stores -1 is
                        // overwritten as if the key were absent.
                        if (!(!commentRepository.addIntExtra || bundle == null || bundle.getInt(intKey, -1) != -1)) {
                            bundle.putInt(intKey, commentRepository.intExtraValue.get());
                        }
                        // The string extra fills only an absent or empty value. cachedStringExtra
                        // is resolved once per repository and then reused on later requests.
                        if (!(!commentRepository.addStringExtra || bundle == null || !TextUtils.isEmpty(bundle.getString(stringKey)))) {
                            if (TextUtils.isEmpty(commentRepository.cachedStringExtra)) {
                                commentRepository.cachedStringExtra = AppGlobals.instance.utils.resolveVersion(commentRepository.context, commentRepository.versionInfo.G);
                            }
                            bundle.putString(stringKey, commentRepository.cachedStringExtra);
                        }
                        ((QueryInfoCallback) this.third).onSuccess(signalsRequest.queryInfo, signalsRequest.requestJson, bundle);
                        dj0 tracker3 = (dj0) this.fourth;
                        tracker3.p(true);
                        if (((Boolean) qg_2.e.p()).booleanValue() && signalGenerator != null) {
                            signalGenerator.a(tracker3);
                            signalGenerator.h();
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        AdLog.logError("Failed to create JSON object from the request string.");
                        ((QueryInfoCallback) this.third).onFailure("Internal error for request JSON: " + e.toString());
                        dj0 tracker4 = (dj0) this.fourth;
                        tracker4.m(e);
                        tracker4.p(false);
                        AppGlobals.instance.errorReporter.reportError("SignalGeneratorImpl.generateSignals.onSuccess", e);
                        // The empty branch falls out of the try to the shared tail at the end of
                        // the method. Otherwise the method returns.
                        if (((Boolean) qg_2.e.p()).booleanValue() && signalGenerator != null) {
                        } else {
                            return;
                        }
                    }
                }
            } catch (RemoteException e) {
                ((dj0) this.fourth).m(e);
                ((dj0) this.fourth).p(false);
                // Reached when a callback call in the branches above throws RemoteException. The
                // tracker records the exception with m, and the error is logged and reported
                // before the shared tail.
                AdLog.logException("", e);
                AppGlobals.instance.errorReporter.reportError("SignalGeneratorImpl.generateSignals.onSuccess", e);
                if (!((Boolean) qg_2.e.p()).booleanValue()) {
                    return;
                }
                if (signalGenerator == null) {
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any other throwable still runs a and h on the generator when enabled, then
            // propagates unchanged.
            if (((Boolean) qg_2.e.p()).booleanValue() && signalGenerator != null) {
                signalGenerator.a((dj0) this.fourth);
                signalGenerator.h();
            }
            throw throwable;
        }
        // The shared tail is reached only by the null-request, JSON-error and RemoteException
        // paths, each having already checked that qg_2.e is on and that the generator is non-null.
        signalGenerator.a((dj0) this.fourth);
        signalGenerator.h();
    }

    /**
     * Reads first as the delivery context, second as a string, third as the payload encoding,
     * fourth as the transformer and fifth as the dependencies. It builds a transport event stamped
     * by both clocks, with the request's payload transformed to bytes. The event then goes to the
     * runner's executor as a MediaSourceUpstreamRunnable, with the context adjusted to the
     * request's priority. A null transformer throws before anything is built or scheduled.
     */
    public void dispatchRequest(SignalRequest signalRequest, ResponseCallback responseCallback) {
        DeliveryContext deliveryContext = (DeliveryContext) this.first;
        String str = (String) this.second;
        PayloadTransformer transformer = (PayloadTransformer) this.fourth;
        if (transformer != null) {
            PayloadEncoding payloadEncoding = (PayloadEncoding) this.third;
            SignalDependencies signalDependencies = (SignalDependencies) this.fifth;
            DeliveryContext withPriority = deliveryContext.withPriority(signalRequest.priority);
            LayoutBinding builder = new LayoutBinding();
            builder.autoMetadata = new HashMap();
            builder.eventMillis = signalDependencies.eventClock.getTime();
            builder.uptimeMillis = signalDependencies.uptimeClock.getTime();
            builder.rootView = str;
            builder.encodedPayload = new app.telemetry.encoders.ModelHolder(payloadEncoding, (byte[]) transformer.transform(signalRequest.payload));
            builder.code = null;
            RequestMetadata requestMetadata = signalRequest.metadata;
            if (requestMetadata != null) {
                // The product id is set only when the request carries metadata. Otherwise the
                // builder's productId field is not written here.
                builder.productId = requestMetadata.productId;
            }
            app.telemetry.encoders.TransportEvent build = builder.build();
            // The runner must be an ExecutorTaskRunner, or the cast throws.
            ExecutorTaskRunner executorTaskRunner = (ExecutorTaskRunner) signalDependencies.runner;
            executorTaskRunner.executor.execute(new MediaSourceUpstreamRunnable(executorTaskRunner, withPriority, responseCallback, build, 9));
            return;
        }
        throw new NullPointerException("Null transformer");
    }

    /**
     * Writes fifth directly, so extra keeps its old value. Invalidating makes drawOverlay run
     * again, and a null drawable simply stops being drawn.
     */
    public void setDrawable(Drawable drawable) {
        this.fifth = drawable;
        ((View) this.second).invalidate();
    }

    /**
     * A color with alpha 0 hides the overlay rectangle on the next draw.
     */
    public void setOverlayColor(int color) {
        ((Paint) this.third).setColor(color);
        ((View) this.second).invalidate();
    }

    /**
     * Null clears the location. Otherwise, on the first call a new ActivityHost is built from the
     * argument, and on later calls the stored one has its x, y and radius overwritten. A radius
     * that reaches the farthest-corner distance within 1e-4 is stored as Float.MAX_VALUE: if
     * maxCornerDistance gives 500, any radius of 499.9999 or more becomes full cover.
     */
    public void setLocation(ActivityHost activityHost) {
        View view = (View) this.second;
        if (activityHost == null) {
            this.fourth = null;
        } else {
            if (((ActivityHost) this.fourth) == null) {
                this.fourth = new ActivityHost(activityHost);
            } else {
                ActivityHost activityHost2 = (ActivityHost) this.fourth;
                float x = activityHost.x;
                float y = activityHost.y;
                float radius = activityHost.radius;
                activityHost2.x = x;
                activityHost2.y = y;
                activityHost2.radius = radius;
            }
            if (activityHost.radius + 1.0E-4f >= AppUtils.maxCornerDistance(activityHost.x, activityHost.y, view.getWidth(), view.getHeight())) {
                ((ActivityHost) this.fourth).radius = Float.MAX_VALUE;
            }
        }
        // The host is invalidated on every call, clearing included.
        view.invalidate();
    }

    /**
     * Kind 4 failure path. It reports the throwable directly when tf_2.f7 is on and through
     * reportError otherwise, then closes the generator with the tracker when qg_2.e is on. Only
     * after that does it tell the callback, whereas p notifies the callback first.
     */
    @Override
    public void u(Throwable throwable) {
        String reason;
        String message = throwable.getMessage();
        if (((Boolean) AdsConfig.instance.flags.get(tf_2.f7)).booleanValue()) {
            AppGlobals.instance.errorReporter.reportErrorDirect("SignalGeneratorImpl.generateSignals", throwable);
        } else {
            AppGlobals.instance.errorReporter.reportError("SignalGeneratorImpl.generateSignals", throwable);
        }
        gj0 signalGenerator = CommentRepository.createSignalGenerator((RxObservable) this.first, (zzbzl) this.second);
        if (((Boolean) qg_2.e.p()).booleanValue() && signalGenerator != null) {
            dj0 tracker = (dj0) this.fourth;
            tracker.m(throwable);
            tracker.p(false);
            signalGenerator.a(tracker);
            signalGenerator.h();
        }
        try {
            // Only this exact message passes through unchanged. Any other gets the "Internal
            // error. " prefix, and a null message becomes "Internal error. null" through
            // String.valueOf.
            if ("Unknown format is no longer supported.".equals(message)) {
                reason = message;
            } else {
                reason = "Internal error. ".concat(String.valueOf(message));
            }
            ((QueryInfoCallback) this.third).onFailure(reason);
        } catch (RemoteException e) {
            AdLog.logException("", e);
        }
    }

    /**
     * Requires a non-null type and casts every element of fourth to BodyConverterFactory. A
     * non-factory element throws ClassCastException, and a null one throws NullPointerException
     * from getClass.
     */
    public void checkConverters(Type type, Annotation[] annotations) {
        Objects.requireNonNull(type, "type == null");
        List list = (List) this.fourth;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((BodyConverterFactory) list.get(i)).getClass();
        }
    }

    /** The first slot under the name its readers use: the layout's root for the view kinds. */
    public Object getOwner() {
        return first;
    }

    /** The second slot (for the dialogs, the cancel button). */
    public Object getHost() {
        return second;
    }

    /** The third slot (for the dialogs, the confirm button). */
    public Object getSink() {
        return third;
    }

    /** The fourth slot (for the dialogs, the message or input). */
    public Object getData() {
        return fourth;
    }

    /** The fifth slot (for the responsible-person dialog, the nested signature binding). */
    public Object getExtra() {
        return fifth;
    }

    // The dialog kinds' slots under the names the public-mode PIN dialog's callers use.

    /** The first slot: the dialog's root. */
    public Object getRootLayout() {
        return first;
    }

    /** The second slot: the cancel button. */
    public View getCancelButton() {
        // This is a cast only: kinds whose second slot is not a View, such as 3 and 4, throw
        // ClassCastException.
        return (View) second;
    }

    /** The third slot: the confirm button. */
    public View getConfirmButton() {
        return (View) third;
    }

    /** The fifth slot as the list of the staff list (kind 8) and room check-in PIN (kind 9) dialogs. */
    public RecyclerView getRecyclerView() {
        // For kinds whose fifth slot holds another type the cast throws, while a null slot returns
        // null.
        return (RecyclerView) fifth;
    }

    /** The staff list dialog (kind 8): its cancel button, as the message view names it. */
    public View getTextView1() {
        return (View) second;
    }

    /** Kind 8: its OK button. */
    public View getTextView2() {
        return (View) third;
    }

    /** Kind 8: its title. */
    public View getTextView3() {
        return (View) fourth;
    }

    /** The fourth slot: the dialog's input (the responsible person's name, the PIN). */
    public Object getInput() {
        // In kinds 7 and 9 the PIN field sits here. In kind 6 this slot holds the title, and the
        // PIN field is in fifth.
        return fourth;
    }

    /** The fifth slot: the dialog's content (the nested sign-in block; inside it, the signature). */
    public Object getContent() {
        return fifth;
    }

    /** A casual calendar day (kind 13): the day number. */
    public TextView getTxtDate() {
        return (TextView) fifth;
    }

    /** Kind 13: the today (or has-a-form) mark. */
    public View getImvToday() {
        return (View) third;
    }

    /** Kind 13: the event mark. */
    public View getImvEvent() {
        return (View) second;
    }

    /** The program evaluation dialog (kind 5): its root. */
    public Object getDialogRoot() {
        return first;
    }

    /** Kind 5: the evaluation text. */
    public Object getEdtCookie() {
        return third;
    }

    /** Kind 5: the media row (opens the picker). */
    public Object getIvClose() {
        return fourth;
    }

    /** Kind 5: the media text (saves the evaluation). */
    public Object getTvGallery() {
        return fifth;
    }

    /** Kind 22 (the centre sign-in block, layout_centre_check_in): its sign-in button. */
    public Object getSubmitButton() {
        return second;
    }

    /** Kind 22: the agreement check box. */
    public Object getAgreeCheckbox() {
        return third;
    }

    /** Kind 22: the signature view. */
    public SignatureView getSignatureView() {
        // In kind 7, fifth holds the nested kind-22 binding, so the cast would throw. The
        // signature is reached through that binding's own getSignatureView.
        return (SignatureView) fifth;
    }

    /** Kind 22 under the centre check-in screen's names: the sign-in button. */
    public CustomClickTextView getTvSubmitToChekIn() {
        return (CustomClickTextView) second;
    }

    /** Kind 22: the agreement check box. */
    public CustomCheckbox getCbSignOnCheckIn() {
        return (CustomCheckbox) third;
    }

    /** Kind 22: the block's root. */
    public LinearLayout getLlRoot() {
        return (LinearLayout) first;
    }

    /** The dialogs' slots under the names the attendance screens read: second, the cancel button. */
    public Object getCancelView() {
        return second;
    }

    /** third: the confirm button (or, in the nested signature binding, the agreement box). */
    public Object getConfirmView() {
        return third;
    }

    /** fourth: the PIN dialog's title. */
    public Object getTitleView() {
        // In kinds 7 and 9 this slot holds the PIN field instead, and in kind 10 the title.
        return fourth;
    }

    /** fifth: the nested signature binding (or, inside it, the signature view). */
    public Object getContentView() {
        // In kind 6 this is the PIN field, and in kinds 8 and 9 the list.
        return fifth;
    }
}
