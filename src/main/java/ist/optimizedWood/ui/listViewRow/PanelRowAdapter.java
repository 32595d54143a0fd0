/*
 * Feeds panel row items to a ListView, inflating the row layout only when no recycled view is
 * offered and then filling its four text fields from the item at that position. It holds the
 * caller's list itself, so positions match the indices the fragments use in their click listeners.
 */
package ist.optimizedWood.ui.listViewRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ist.optimizedWood.R;

import java.util.ArrayList;

public class PanelRowAdapter extends BaseAdapter {

    /** ATTRIBUTES */
    private final ArrayList<PanelRowFragment> singleRow;
    private final LayoutInflater thisInflater;

    /** FUNCTIONS */
    public PanelRowAdapter(Context context, ArrayList<PanelRowFragment>rowItems) {
        // Stores the given list itself; the fragments make a new list and a new adapter on each
        // refresh instead of changing this one.
        this.singleRow = rowItems;
        thisInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return singleRow.size();
    }

    @Override
    public Object getItem(int pos) {
        return singleRow.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position serves as the id, since rows carry no other key.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already has the row layout, so only a null convertView is inflated; all
        // four fields are then overwritten so no text from an earlier row remains.
        if (convertView == null) {
            convertView = thisInflater.inflate(R.layout.fragment_panel_row, parent, false);
        }
        TextView tv_height = convertView.findViewById(R.id.tv_pl_value_h);
        TextView tv_mass = convertView.findViewById(R.id.tv_pl_value_m);
        TextView tv_name = convertView.findViewById(R.id.tv_pl_value_name);
        TextView tv_thermal_resistance = convertView.findViewById(R.id.tv_pl_value_r);

        PanelRowFragment panel = (PanelRowFragment) getItem(position);

        tv_height.setText(panel.getHeight());
        tv_mass.setText(panel.getMass());
        tv_name.setText(panel.getName());
        tv_thermal_resistance.setText(panel.getThermalResistance());

        return convertView;
    }
}
