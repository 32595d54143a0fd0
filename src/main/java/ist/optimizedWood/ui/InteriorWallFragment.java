/*
 * Shows the panels that suit an interior wall for the chosen height and the two checked load
 * options, and opens a detail dialog when a row is tapped. onCreateView wires the height spinner
 * and both radio groups so that each change calls choosePanels. choosePanels has fillArrayList
 * read the three selections, ask the interior wall table for matching panel names and turn each
 * name into a row item, then binds those rows to the list through a new PanelRowAdapter. The click
 * listener reads the shared rowItems list, so it indexes the same list the current adapter shows.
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

public class InteriorWallFragment extends Fragment {

    /** ATTRIBUTES **/
    private View root;
    /**
     * Parent given to onCreateView, kept so showDialog can inflate the dialog layout with proper
     * layout parameters without attaching it.
     */
    private ViewGroup container;
    private LayoutInflater thisInflater;

    /**
     * Reference to this fragment, used by showDialog to get the context for the dialog builder.
     */
    private InteriorWallFragment instance;

    private Spinner spinner;
    /**
     * Spinner position last acted on, compared with each selection event so that only a real
     * change of height rebuilds the list.
     */
    private int iCurrentSelection;

    private RadioGroup radioGroupPermanent, radioGroupOverload;

    /**
     * Stays null until fillArrayList finds both radio groups checked; after that each successful
     * fill replaces it with a new list, and a fill that returns early leaves the old list in
     * place.
     */
    private ArrayList<PanelRowFragment> rowItems = null;

    /** FUNCTIONS **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_interior_wall, container, false);
        instance = this;
        spinner = root.findViewById(R.id.sp_interior_wall_length);
        radioGroupPermanent = root.findViewById(R.id.rg_interior_wall_permanent_load);
        radioGroupOverload = root.findViewById(R.id.rg_interior_wall_overload);
        thisInflater = LayoutInflater.from(getContext());
        this.container = container;


        //Height spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
            getContext(),
            R.array.heights_array,
            android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        //Initialize spinner current selection
        iCurrentSelection = spinner.getSelectedItemPosition();

        //Launch panel choice
        choosePanels();

        //Call when use spinner to choose a height
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Skips the rebuild when the reported position equals the stored one, as with the
                // event a Spinner sends for its initial selection, which onCreateView has already
                // handled; e.g. stored 0 and event 0 does nothing, while event 2 rebuilds and
                // stores 2.
                if (iCurrentSelection != i)
                    choosePanels();
                iCurrentSelection = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //Call Panel choice when change RadioButton
        radioGroupPermanent.setOnCheckedChangeListener((group, checkedId) -> choosePanels());
        // The checked id is ignored because fillArrayList reads both groups again, so a change in
        // either group simply reloads the list.
        radioGroupOverload.setOnCheckedChangeListener((group, checkedId) -> choosePanels());

        return root;
    }

    /**
     * Choose panels
     */
    public void choosePanels() {
        ListView panelsListView = root.findViewById(R.id.lv_interior_wall_panels);
        fillArrayList();
        // Null here means no fill has yet succeeded because a radio group had no checked button,
        // so the list is left without an adapter.
        if (rowItems == null) {
            return;
        }

        // A new adapter over the freshly built list is set on every call, so the rows shown are
        // always the list the click listener indexes by position.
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

        // The spinner's displayed text is used directly as the height key of the query.
        String height = spinner.getSelectedItem().toString();

        int radioButtonPermanentId= radioGroupPermanent.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing in the group is checked; returning here
        // leaves rowItems unchanged.
        if (radioButtonPermanentId < 0) {
            return;
        }
        RadioButton radioButtonPermanent = root.findViewById(radioButtonPermanentId);
        // The button's label text, not its id, is the load value passed to the query.
        String sPermanentLoad = (String) radioButtonPermanent.getText();

        int radioButtonOverloadId= radioGroupOverload.getCheckedRadioButtonId();
        if (radioButtonOverloadId < 0) {
            return;
        }
        RadioButton radioButtonOverload = root.findViewById(radioButtonOverloadId);
        String sOverloadLoad = (String) radioButtonOverload.getText();

        // Arguments go in the order height, overload, permanent load, which differs from the order
        // the groups are read above.
        List<String> panelData = Database.interiorWall.getPanels(height, sOverloadLoad, sPermanentLoad);

        int nPanels = panelData.size();
        rowItems = new ArrayList<>(nPanels);

        PanelData panel;
       for (ListIterator<String> it = panelData.listIterator(); it.hasNext();) {
           // Each returned name is resolved to its full panel record, and the row keeps only name,
           // total height, mass and thermal resistance.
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
        // Inflated against the fragment's container for layout parameters but not attached, since
        // the dialog takes it as its content view.
        View layout = thisInflater.inflate(R.layout.fragment_panel_dialog, container, false);

        // The panel is looked up again by name because row items do not carry the two partial
        // heights H1 and H2.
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
        // Title and name field both show the panel name.
        tv_name.setText(panelName);
        tv_mass.setText(panelData.getMass());
        tv_thermal_resistance.setText(panelData.getThermalResistance());
        tv_total_height.setText(panelData.getTotalHeight());
        tv_height_h1.setText(panelData.getHeightH1());
        tv_height_h2.setText(panelData.getHeightH2());

        //Create window
        AlertDialog.Builder builder1 = new AlertDialog.Builder(instance.getContext());
        // The inflated view is the whole dialog content, so it supplies its own OK button instead
        // of builder buttons.
        builder1.setView(layout);

        AlertDialog alertDialog = builder1.create();
        alertDialog.show();

        //Get the button to dismiss the window
        Button button = layout.findViewById(R.id.buttonOk);
        // Setting the listener after show works because the dialog displays this same inflated
        // layout.
        button.setOnClickListener((n) -> alertDialog.dismiss());
    }
}
