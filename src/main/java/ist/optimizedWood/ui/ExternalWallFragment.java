/*
 * Filters external wall panels by the chosen height and three radio selections (permanent load,
 * overload, maximum thermal resistance), lists them, and shows a detail dialog on tap. Every input
 * change calls choosePanels. choosePanels has fillArrayList read the four selections, query
 * Database.externalWall for panel names, and turn each name into a row through Panels.getPanel. A
 * new adapter is then bound over rowItems, so tapped positions index that list. onCreateView must
 * set root, spinner and the radio groups before any of these run.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class ExternalWallFragment extends Fragment {

    private ExternalWallFragment instance;
    private LayoutInflater thisInflater;
    private ViewGroup container;
    /**
     * The spinner position last handled; onItemSelected compares against it to skip callbacks that
     * report the position already shown.
     */
    private int iCurrentSelection;

    /** Variables */
    private Spinner spinner;
    private View root;
    /**
     * Stays null until all three radio groups have a selection, which choosePanels checks before
     * binding.
     */
    private ArrayList<PanelRowFragment> rowItems = null;
    private RadioGroup radioGroupPermanent;
    private RadioGroup radioGroupOverload;
    private RadioGroup radioGroupMaxThermalResistance;

    /** Listeners */
    private final AdapterView.OnItemClickListener panelsListViewOnItemClickListener = (parent, v, position, id) -> {
        String BDsearch = rowItems.get(position).getName();
        showDialog(BDsearch);
    };


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_external_wall, container, false);

        instance = this;
        spinner = root.findViewById(R.id.sp_external_wall_length);
        radioGroupPermanent =  root.findViewById(R.id.rg_external_wall_permanent_load);
        radioGroupOverload = root.findViewById(R.id.rg_external_wall_overload);
        radioGroupMaxThermalResistance = root.findViewById(R.id.rg_external_wall_max_term_res);
        thisInflater = LayoutInflater.from(getContext());
        this.container = container;

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                R.array.heights_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        // Recorded after the adapter is set, so the selection callback for the initial position
        // does not repeat the load done just below.
        iCurrentSelection = spinner.getSelectedItemPosition();

        // First load; if any radio group has no checked button yet, nothing is bound.
        choosePanels();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if(iCurrentSelection!=position)
                    choosePanels();
                // Updated on every callback, even when unchanged, so the next comparison uses the
                // latest position.
                iCurrentSelection=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        // Each radio group change reruns the whole query; the checked id passed in is ignored and
        // read again from the group.
        radioGroupPermanent.setOnCheckedChangeListener((group, checkedId) -> {
            choosePanels();
        });

        radioGroupOverload.setOnCheckedChangeListener((group, checkedId) -> {
            choosePanels();
        });

        radioGroupMaxThermalResistance.setOnCheckedChangeListener((group, checkedId) -> {
            choosePanels();
        });

        return root;
    }

    public void choosePanels() {
        ListView listView = root.findViewById(R.id.lv_external_wall_panels);

        fillArrayList();
        // Null only before the first complete selection; later, an incomplete selection leaves the
        // previous rows, which are bound again.
        if (rowItems == null) {
            return;
        }
        PanelRowAdapter adapter = new PanelRowAdapter(MainActivity.getAppContext(), rowItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(panelsListViewOnItemClickListener);
    }

    private void fillArrayList() {
        String selectedHeight = spinner.getSelectedItem().toString();

        int id = radioGroupPermanent.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing in the group is checked, so the method
        // exits without touching rowItems.
        if (id < 0) {
            /** No option selected in this group */
            return;
        }
        // The button is looked up in root, and its label text becomes the value passed to the
        // query.
        RadioButton rbPermanent =  root.findViewById(id);
        String selectedPermanent = (String) rbPermanent.getText();

        id = radioGroupOverload.getCheckedRadioButtonId();
        if (id < 0)
            return; // No option selected in this group
        RadioButton rbOverload = root.findViewById(id);
        String selectedOverload = (String) rbOverload.getText();

        id = radioGroupMaxThermalResistance.getCheckedRadioButtonId();
        if (id < 0)
            return; // No option selected in this group
        RadioButton rbMaxThermalResistance = root.findViewById(id);
        String selectedMaxThermalResistance = (String) rbMaxThermalResistance.getText();



        // Overload is passed before permanent load, the reverse of the order read above, with
        // height first and resistance last.
        List<String> panelNames = Database.externalWall.getPanels(selectedHeight, selectedOverload, selectedPermanent, selectedMaxThermalResistance);

        rowItems = new ArrayList<>( panelNames.size() );
        ListIterator<String> li = panelNames.listIterator();
        while( li.hasNext() ) {
            // Each returned name must resolve in Panels, since its data fills the row's name,
            // height, mass and resistance.
            PanelData pd = Panels.getPanel( li.next() );

            PanelRowFragment panelRow = new PanelRowFragment();
            panelRow.setName( pd.getName() );
            panelRow.setHeight( pd.getTotalHeight() );
            panelRow.setMass( pd.getMass() );
            panelRow.setThermalResistance( pd.getThermalResistance() );

            rowItems.add( panelRow );
        }
    }

    /**
     * The same detail dialog as the other panel lists: fields are filled from
     * Panels.getPanel(title), and the title is also shown as the name.
     */
    private void showDialog( String title) {
        View panelDialogView = thisInflater.inflate(R.layout.fragment_panel_dialog, container, false);
        PanelData fd = Panels.getPanel(title);
        TextView tvDialogTitle;
        TextView tvDialogName;
        TextView tvDialogMass;
        TextView tvDialogThermalResistance;
        TextView tvDialogTotalEsp;
        TextView tvDialogDimH1;
        TextView tvDialogDimH2;

        tvDialogTitle = panelDialogView.findViewById(R.id.tv_pd_value_title);
        tvDialogName = panelDialogView.findViewById(R.id.tv_pd_value_name);
        tvDialogMass = panelDialogView.findViewById(R.id.tv_pd_value_mass);
        tvDialogThermalResistance = panelDialogView.findViewById(R.id.tv_pd_value_thermal_resistance);
        tvDialogTotalEsp = panelDialogView.findViewById(R.id.tv_pd_value_total_height);
        tvDialogDimH1 = panelDialogView.findViewById(R.id.tv_pd_value_height_h1);
        tvDialogDimH2 = panelDialogView.findViewById(R.id.tv_pd_value_height_h2);

        tvDialogTitle.setText(title);
        tvDialogName.setText(title);
        tvDialogMass.setText(fd.getMass());
        tvDialogThermalResistance.setText(fd.getThermalResistance());
        tvDialogTotalEsp.setText(fd.getTotalHeight());
        tvDialogDimH1.setText(fd.getHeightH1());
        tvDialogDimH2.setText(fd.getHeightH2());

        // Uses the fragment's context, because a dialog needs a context tied to the visible
        // screen.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(instance.getContext());
        mBuilder.setView(panelDialogView);
        final AlertDialog mAlertDialog = mBuilder.create();

        mAlertDialog.show();

        Button btnDialogOK = panelDialogView.findViewById(R.id.buttonOk);
        // OK only dismisses; the button comes from the custom view, so it can be wired after show.
        btnDialogOK.setOnClickListener(view -> mAlertDialog.dismiss());
    }

}
