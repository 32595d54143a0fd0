/*
 * Lists the roof panels that match the chosen length, snow overload and maximum thermal
 * resistance, and shows a panel's details in a dialog when its row is tapped. onCreateView sets up
 * the length spinner and both radio groups so every change triggers choosePanels. choosePanels
 * calls fillArrayList to query the roof table with the current selections and build row items,
 * then attaches a new PanelRowAdapter over them. Row clicks index the shared rowItems list, and
 * showDialog fetches the full panel record by name.
 */
package ist.optimizedWood.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ist.optimizedWood.MainActivity;
import ist.optimizedWood.R;
import ist.optimizedWood.database.Database;
import ist.optimizedWood.database.tables.PanelData;
import ist.optimizedWood.database.tables.Panels;
import ist.optimizedWood.ui.listViewRow.PanelRowAdapter;
import ist.optimizedWood.ui.listViewRow.PanelRowFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class RoofFragment extends Fragment {

    /** ATTRIBUTES **/
    private View root;
    /**
     * Parent from onCreateView, reused by showDialog as the layout parent when inflating the
     * detail view without attaching it.
     */
    private ViewGroup container;
    private LayoutInflater thisInflater;

    /**
     * Self reference whose context builds the detail dialog.
     */
    private RoofFragment instance;

    private Spinner spinner;
    /**
     * Last spinner position handled, so the selection listener can ignore events that do not
     * change the length.
     */
    private int iCurrentSelection;

    private RadioGroup radioGroupSnow, radioGroupMaxThermalResistance;

    /**
     * Null until both radio groups have a checked button during a fill; an early return in
     * fillArrayList keeps whatever list was built before.
     */
    private ArrayList<PanelRowFragment> rowItems = null;

    /** FUNCTIONS **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_roof, container, false);
        instance = this;
        spinner = root.findViewById(R.id.sp_roof_length);
        radioGroupSnow = root.findViewById(R.id.rg_roof_overload_snow);
        radioGroupMaxThermalResistance = root.findViewById(R.id.rg_roof_max_term_res);
        thisInflater = LayoutInflater.from(getContext());
        this.container = container;

        //Length spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                R.array.lengths_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        //Initialize spinner current selection
        iCurrentSelection = spinner.getSelectedItemPosition();

        //Launch panel choice
        choosePanels();

        //Call when use spinner to choose a length
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Equal positions mean the length has not changed, e.g. the spinner's first event
                // for the position onCreateView already loaded, so no reload happens; any other
                // position reloads and is then stored.
                if (iCurrentSelection != i)
                    choosePanels();
                iCurrentSelection = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //Call Panel choice when change RadioButton
        radioGroupSnow.setOnCheckedChangeListener((group, checkedId) -> choosePanels());
        // Either group changing reloads the list, and fillArrayList rereads both groups, so
        // checkedId is not needed.
        radioGroupMaxThermalResistance.setOnCheckedChangeListener((group, checkedId) -> choosePanels());

        return root;
    }

    /**
     * Rebuilds the roof panel list from the current selections and rebinds the list view, doing
     * nothing while no fill has yet succeeded.
     */
    public void choosePanels() {
        ListView panelsListView = root.findViewById(R.id.lv_roof_panels);
        fillArrayList();
        if (rowItems == null) {
            return;
        }

        // Each call creates a fresh adapter on the new rowItems, keeping displayed positions in
        // step with the click listener's lookups.
        PanelRowAdapter adapter = new PanelRowAdapter(MainActivity.getAppContext(), rowItems);
        panelsListView.setAdapter(adapter);
        panelsListView.setOnItemClickListener(panelsListViewOnItemClickListener);
    }

    /**
     * When the user clicks a Panel (listView row)
     */
    private final AdapterView.OnItemClickListener panelsListViewOnItemClickListener = (parent, v, pos, id) ->
            showDialog(rowItems.get(pos).getName());

    /**
     * Fill Array list rowItems with the panels from the database
     */
    private void fillArrayList() {

        // The shown spinner text serves as the length key for the roof query.
        String length = spinner.getSelectedItem().toString();

        int radioButtonSnowId= radioGroupSnow.getCheckedRadioButtonId();
        // A result of -1 means no snow option is checked, so the method stops without touching
        // rowItems.
        if (radioButtonSnowId < 0) {
            return;
        }
        RadioButton radioButtonSnow = root.findViewById(radioButtonSnowId);
        // The load value sent to the query is the button's label text.
        String sSnowLoad = (String) radioButtonSnow.getText();

        int radioButtonMaxThermalResistanceId = radioGroupMaxThermalResistance.getCheckedRadioButtonId();
        // Same check for the thermal resistance group: with nothing checked, the previous rows
        // stay.
        if (radioButtonMaxThermalResistanceId < 0) {
            return;
        }
        RadioButton radioButtonMaxThermalResistance = root.findViewById(radioButtonMaxThermalResistanceId);
        String sMaxThermalResistance = (String) radioButtonMaxThermalResistance.getText();

        // Arguments are length, snow load, then maximum thermal resistance.
        List<String> panelData = Database.roof.getPanels(length, sSnowLoad, sMaxThermalResistance);

        int nPanels = panelData.size();
        rowItems = new ArrayList<>(nPanels);

        PanelData panel;
        for (ListIterator<String> it = panelData.listIterator(); it.hasNext();) {
            // Every name is turned into its panel record, and the row copies four of its fields
            // for display.
            panel = Panels.getPanel(it.next());

            PanelRowFragment rowFragment = new PanelRowFragment();
            rowFragment.setName(panel.getName());
            rowFragment.setHeight(panel.getTotalHeight());
            rowFragment.setMass(panel.getMass());
            rowFragment.setThermalResistance(panel.getThermalResistance());

            rowItems.add(rowFragment);
        }
    }

    /**
     * Show info about the panel in a new window
     * @param panelName panelName
     */
    private void showDialog(String panelName)
    {
        // Not attached to the container, which only supplies layout parameters; the dialog hosts
        // the view.
        View layout = thisInflater.inflate(R.layout.fragment_panel_dialog, container, false);

        // Looked up again because the row items lack H1 and H2.
        PanelData panelData = Panels.getPanel(panelName);

        //Text view
        TextView tv_title = layout.findViewById(R.id.tv_pd_value_title);
        TextView tv_name = layout.findViewById(R.id.tv_pd_value_name);
        TextView tv_mass = layout.findViewById(R.id.tv_pd_value_mass);
        TextView tv_thermal_resistance = layout.findViewById(R.id.tv_pd_value_thermal_resistance);
        TextView tv_total_height = layout.findViewById(R.id.tv_pd_value_total_height);
        TextView tv_height_h1 = layout.findViewById(R.id.tv_pd_value_height_h1);
        TextView tv_height_h2 = layout.findViewById(R.id.tv_pd_value_height_h2);

        //New data
        tv_title.setText(panelName);
        // The panel name appears both as title and as name.
        tv_name.setText(panelName);
        tv_mass.setText(panelData.getMass());
        tv_thermal_resistance.setText(panelData.getThermalResistance());
        tv_total_height.setText(panelData.getTotalHeight());
        tv_height_h1.setText(panelData.getHeightH1());
        tv_height_h2.setText(panelData.getHeightH2());

        //Create window
        AlertDialog.Builder builder1 = new AlertDialog.Builder(instance.getContext());
        // The dialog content is this layout alone, including its own OK button.
        builder1.setView(layout);

        AlertDialog alertDialog = builder1.create();
        alertDialog.show();

        //Get the button to dismiss the window
        Button button = layout.findViewById(R.id.buttonOk);
        // The button belongs to the layout the dialog shows, so a listener added after show still
        // closes it.
        button.setOnClickListener((n) -> alertDialog.dismiss());
    }
}
