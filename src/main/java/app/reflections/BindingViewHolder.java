/*
 * Row holder that reads its seven views out of a generated binding once, at construction. It then
 * makes the whole row clickable through one listener, built from the adapter, this holder and the
 * binding.
 */
package app.reflections;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import roster.MultiViewAdapter;
import childdetail.ViewClickListener;

import com.google.android.gms.internal.ads.uf_2;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView titleView;
    public final CustomClickTextView subtitleView;
    public final View dividerView;
    public final ImageView iconView;
    public final CircularImageView avatarView;
    public final CustomClickTextView actionView;
    public final ImageView badgeView;

    public BindingViewHolder(MultiViewAdapter adapter, uf_2 binding) {
        // The same object is cast again below and given the row's click listener.
        super((ConstraintLayout) binding.L);

        // Every field is final, so the holder keeps the same views each time it is rebound.
        this.titleView = (CustomClickTextView) binding.Z;
        this.subtitleView = (CustomClickTextView) binding.D0;
        this.dividerView = (View) binding.E0;
        this.iconView = (ImageView) binding.Y;
        this.avatarView = (CircularImageView) binding.X;
        this.actionView = (CustomClickTextView) binding.C0;
        this.badgeView = (ImageView) binding.M;

        View view = (ConstraintLayout) binding.L;

        // The constant 10 is passed through unchanged; the listener also keeps references to the
        // adapter, this holder and the binding.
        view.setOnClickListener(new ViewClickListener(adapter, this, binding, 10));
    }
}
