/*
 * RecyclerView view holder with three public label fields; the constructor only hands over the
 * view, so the labels stay null until assigned.
 */
package childcare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public CustomTextView firstLabel;
    
    public CustomTextView secondLabel;
    
    public CustomTextView thirdLabel;

    public LabelViewHolder(View view) {
        super(view);
    }
}
