/*
 * Row holder for a SleepRecordAdapter list whose item view is the binding's ConstraintLayout; it
 * wires the binding's two MaterialButtons, sink and host, to AddressItemClickListener instances
 * that share the adapter and this holder.
 */
package app.ui.customer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import app.calvotor.SleepRecordAdapter;

import com.google.android.material.button.MaterialButton;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public ActionViewHolder(SleepRecordAdapter adapter, DialogBinding binding) {
        super((ConstraintLayout) binding.owner);
        this.binding = binding;
        // The two listeners differ only in their int, 0 for sink and 1 for host.
        AddressItemClickListener sinkListener = new AddressItemClickListener(adapter, this, 0);
        ((MaterialButton) binding.sink).setOnClickListener(sinkListener);
        AddressItemClickListener hostListener = new AddressItemClickListener(adapter, this, 1);
        ((MaterialButton) binding.host).setOnClickListener(hostListener);
    }
}
