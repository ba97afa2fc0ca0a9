/*
 * Keeps the MediaUploader binding for a vacant-shift card; the card at binding.root becomes the
 * item view. The action button gets a MultiClickListener built with 7, the adapter and this
 * holder.
 */
package app.vacant.shifts;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.cybevik.MultiClickListener;

import app.binding.MediaUploader;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class VacantShiftViewHolder extends RecyclerView.ViewHolder {
    public final MediaUploader binding;

    public VacantShiftViewHolder(ItemAdapter adapter, MediaUploader binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        ((MaterialButton) binding.actionButton).setOnClickListener(new MultiClickListener(7, adapter, this));
    }

}
