/*
 * Builds one row per AvailableCentreModel for a list of centres to switch to. Each row shows the
 * centre name and staff name, and its radio button is checked when the model is highlighted. A
 * ModelClickListener on the whole row receives the position, the model, the row binding and this
 * adapter. Each getView call inflates a new row from the same layout given to the parent
 * constructor.
 */
package app.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;

import au.com.dortelio.domain.model.AvailableCentreModel;
import au.com.dortelio.ui.base.BaseActivity;


import app.content.ContentBinding;

import java.util.ArrayList;

public final class CentreSwitchAdapter extends ArrayAdapter<AvailableCentreModel> {
    public final ItemClickListener listener;

    public CentreSwitchAdapter(BaseActivity mContext, ArrayList<AvailableCentreModel> value, ItemClickListener listener) {
        super(mContext, LayoutRes.item_select_centre_to_switch, value);
        this.listener = listener;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(LayoutRes.item_select_centre_to_switch, parent, false);
        // Holds the id of the view being looked up, for the error message if it is missing.
        int missingId = ViewIds.cbx_select;
        RadioButton cbxSelect = (RadioButton) ViewBindings.findChildViewById(root, missingId);
        // Each lookup runs only if the previous one found its view. At the first miss, control
        // drops to the throw with missingId still naming that view. For example, if
        // txt_centre_name is absent, the message names that resource.
        if (cbxSelect != null) {
            missingId = ViewIds.txt_centre_name;
            TextView txtCentreName = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (txtCentreName != null) {
                missingId = ViewIds.txt_staff_name;
                TextView txtStaffName = (TextView) ViewBindings.findChildViewById(root, missingId);
                if (txtStaffName != null) {
                    // The layout's root must be a RelativeLayout, or this cast fails.
                    RelativeLayout layout = (RelativeLayout) root;
                    ContentBinding binding = new ContentBinding(layout, cbxSelect, txtCentreName, txtStaffName);
                    // getItem can give null. In that case both texts are set to null and the radio
                    // button stays unchecked.
                    AvailableCentreModel model = this.getItem(position);

                    txtCentreName.setText(model != null ? model.getCentreName() : null);
                    txtStaffName.setText(model != null ? model.getStaffName() : null);
                    cbxSelect.setChecked(model != null && model.getHighlighted());

                    layout.setOnClickListener(
                            new ModelClickListener(position, 0, model, binding, this));
                    return layout;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when one of the three required views is not in the inflated row.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
