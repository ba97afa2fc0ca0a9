/*
 * Holds an image and a checkbox for one list row; a caller must assign both fields after
 * construction.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public CheckBox checkBox;

    public CheckableImageHolder(View itemView) {
        super(itemView);
    }
}
