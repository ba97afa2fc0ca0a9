package app.ui.items;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.crash.report.CrashFileSystem;

import app.cybevik.MultiClickListener;

import app.listener.ActionClickListener;

public final class EntryViewHolder extends ViewHolder {

    // region Properties

    public final CustomClickTextView editButton;
    public final CustomClickTextView deleteButton;
    public final CustomClickTextView shareButton;
    public final CustomTextView nameView;
    public final RelativeLayout containerLayout;

    public static final int DEFAULT_ITEM_POSITION = 0;

    // endregion

    // region Public API

    public EntryViewHolder(CasualAdapter binding, CrashFileSystem layout) {
        // The layout root has to be a FrameLayout, and each child view needs its stated type, or
        // the casts throw ClassCastException. The casual row (kind 7) keeps root, name, room, time,
        // status, front layout and delete button in the slots payload ... pendingFlag.
        super((FrameLayout) layout.getPayload());
        this.editButton = (CustomClickTextView) layout.getReportDir();
        this.deleteButton = (CustomClickTextView) layout.getSessionDir();
        this.shareButton = (CustomClickTextView) layout.getPrimaryDir();
        this.nameView = (CustomTextView) layout.getPriorityDir();
        this.containerLayout = (RelativeLayout) layout.getNativeDir();
        // Clicks on the whole container go to an ActionClickListener built with 3.
        ActionClickListener clickListener0 = new ActionClickListener(3);
        this.containerLayout.setOnClickListener(clickListener0);
        // The action button's listener holds both the adapter and this holder.
        MultiClickListener clickListener1 = new MultiClickListener(4, binding, this);
        ((CustomClickTextView) layout.getPendingFlag()).setOnClickListener(clickListener1);
    }

    // endregion
}
