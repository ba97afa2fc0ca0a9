/*
 * Holds three text views of a dialog row and sends taps on the binding's host layout to
 * ClickDispatcher with code 28, the adapter and this holder.
 */
package app.ui.medication;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.adapter.ClickDispatcher;
import app.adapter.ItemAdapter;

import app.binding.DialogBinding;

public final class ActionViewHolder extends ViewHolder
{
    public final CustomClickTextView firstTextView;
    public final CustomClickTextView secondTextView;
    public final CustomClickTextView thirdTextView;

    public ActionViewHolder(ItemAdapter itemadapter, DialogBinding dialogbinding)
    {
        // owner becomes the item view. Each cast throws ClassCastException if the binding holds a
        // different view type.
        super((RelativeLayout) dialogbinding.owner);
        firstTextView = (CustomClickTextView) dialogbinding.data;
        secondTextView = (CustomClickTextView) dialogbinding.sink;
        thirdTextView = (CustomClickTextView) dialogbinding.extra;

        ((RelativeLayout) dialogbinding.host).setOnClickListener(new ClickDispatcher(28, itemadapter, this));
    }
}
