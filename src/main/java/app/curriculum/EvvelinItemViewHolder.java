/*
 * Holds the views of one list row taken from an inflated binding and connects two click sources to
 * CurriculumItemClickListener. The action view and a container view each get their own listener;
 * both listeners carry the adapter and this holder and differ only in the third argument.
 */
package app.curriculum;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.na_2;

public final class EvvelinItemViewHolder extends ViewHolder
{

    public final CustomClickTextView titleView;
    public final CheckBox checkBox;
    public final CustomClickTextView subtitleView;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final CustomClickTextView actionView;

    public EvvelinItemViewHolder(CurriculumAdapter curriculumAdapter, na_2 itemBinding)
    {
        // The cast view becomes the row's item view, and RecyclerView.ViewHolder rejects a null
        // view. Every cast in this constructor throws ClassCastException if the binding field
        // holds another view type.
        super((ConstraintLayout) itemBinding.L);
        titleView = (CustomClickTextView) itemBinding.C0;
        checkBox = (CheckBox) itemBinding.M;
        subtitleView = (CustomClickTextView) itemBinding.D0;
        progressBar = (ProgressBar) itemBinding.Z;
        contentLayout = (LinearLayout) itemBinding.Y;
        actionView = (CustomClickTextView) itemBinding.E0;

        // Listeners are attached once, when the holder is built, so a recycled holder keeps both.
        // Code 0 is used here and code 1 on the container below.
        actionView.setOnClickListener(new CurriculumItemClickListener(curriculumAdapter, this, 0));

        ((ConstraintLayout) itemBinding.X).setOnClickListener(new CurriculumItemClickListener(curriculumAdapter, this, 1));
    }
}
