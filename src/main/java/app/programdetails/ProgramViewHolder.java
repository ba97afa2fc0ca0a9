/*
 * RecyclerView holder for a program row that keeps the row's check box, text fields, root layout
 * and nested list, and wires two clicks to ProgramDetailClickListener. Mode 0 goes on the action
 * button and mode 1 on the click area, and each listener is given the adapter and this holder.
 */
package app.programdetails;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.holder.HomeMenuBinding;

public final class ProgramViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final CustomTextView nameText;
    public final CustomTextView dateText;
    public final CustomTextView statusText;
    public final ConstraintLayout rootLayout;
    public final CustomTextView detailText;
    public final RecyclerView recyclerView;

    public ProgramViewHolder(ProgramDetailAdapter programDetailAdapter, HomeMenuBinding binding) {
        // The binding root must be a FrameLayout and each binding field must match its cast, or
        // construction throws ClassCastException.
        super((FrameLayout) binding.root);
        checkBox = (CheckBox) binding.checkBox;
        nameText = (CustomTextView) binding.nameText;
        dateText = (CustomTextView) binding.dateText;
        statusText = (CustomTextView) binding.statusText;
        rootLayout = (ConstraintLayout) binding.rootLayout;
        detailText = (CustomTextView) binding.detailText;
        recyclerView = (RecyclerView) binding.recyclerView;
        ((CustomClickTextView) binding.actionButton).setOnClickListener(new ProgramDetailClickListener(programDetailAdapter, this, 0));
        ((View) binding.clickArea).setOnClickListener(new ProgramDetailClickListener(programDetailAdapter, this, 1));
    }
}
