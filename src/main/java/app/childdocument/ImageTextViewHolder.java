/*
 * Holds one RecyclerView row's image view and clickable text view; the constructor leaves both
 * fields null, so whoever creates it must assign them.
 */
package app.childdocument;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public CustomClickTextView textView;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
