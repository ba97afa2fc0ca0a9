/*
 * Row holder that keeps its binding and attaches three click listeners: one on the row, one on a
 * text view and one on an image button. Each listener is built from the adapter, this holder and a
 * distinct code, 0, 1 or 2.
 */
package app.reflections;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.postdetail.PostDetailAdapter;

import com.google.android.gms.internal.ads.na_2;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept whole instead of being split into view fields, so other code reaches the row's views
     * through it.
     */
    public final na_2 binding;

    public ClickableViewHolder(PostDetailAdapter adapter,na_2 binding) {
        super((ConstraintLayout) binding.L);

        this.binding = binding;

        View view = (ConstraintLayout) binding.L;

        view.setOnClickListener(new ReflectionItemClickListener(adapter, this, 0));

        CustomClickTextView customClickTextView = (CustomClickTextView) binding.Z;

        customClickTextView.setOnClickListener(new ReflectionItemClickListener(adapter, this, 1));

        ImageButton imageButton = (ImageButton) binding.M;

        imageButton.setOnClickListener(new ReflectionItemClickListener(adapter, this, 2));
    }
}
