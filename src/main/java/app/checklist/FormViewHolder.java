/*
 * Holds the views a RecyclerView form row may use: an action link, a text input, a photo, a
 * checkbox, a signature pad, a separator and a container. The constructor only passes the row view
 * up, so each field is null until the creating code sets it.
 */
package app.checklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

public final class FormViewHolder extends ViewHolder {
    public CustomClickTextView actionLink;

    public CustomEditText edtInput;

    public ImageView photoView;

    public CheckBox checkBox;

    public SignatureView signatureView;

    public View separator;

    public ConstraintLayout container;

    public FormViewHolder(View view) {
        super(view);
    }
}
