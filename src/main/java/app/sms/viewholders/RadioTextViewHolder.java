/*
 * RecyclerView row holder with a RadioButton and a CustomClickTextView; the constructor leaves
 * both null, so they must be assigned before use.
 */
package app.sms.viewholders;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class RadioTextViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    public CustomClickTextView textView;

    public RadioTextViewHolder(View view) {
        super(view);
    }
}
