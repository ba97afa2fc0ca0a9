package app.evacuation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * One row of the evacuation roll (item_evacuation): a group header with its tick counter and
 * exclude switch, or a person with avatar, name, status and checkbox. The adapter assigns the views.
 */
public final class EvacuationViewHolder extends RecyclerView.ViewHolder {

    public CustomClickTextView nameText;

    public CircularImageView avatar;

    public LinearLayout contentLayout;

    public CheckBox checkBox;

    public CustomClickTextView statusText;

    public ConstraintLayout headerLayout;

    public CustomTextView headerText;

    public CustomTextView counterText;

    public MaterialSwitch excludeSwitch;

    public EvacuationViewHolder(View view) {
        super(view);
    }
}
