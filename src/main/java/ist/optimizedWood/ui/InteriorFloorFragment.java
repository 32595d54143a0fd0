/*
 * Lists interior floor panels for the length picked in a spinner and shows a detail dialog for a
 * tapped row. choosePanels runs once from onCreateView and again whenever the spinner moves to a
 * new position. It has fillArrayList query Database.interiorFloor with the selected text and map
 * each returned name through Panels.getPanel into a row, then binds a fresh adapter over rowItems.
 * Because the adapter and the click listener share that list, a tapped position indexes the rows
 * currently shown. onCreateView sets the root, spinner and inflater that every other method needs.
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

public class InteriorFloorFragment extends Fragment {

    /**
     * Set to this in onCreateView; showDialog takes the dialog's context from it.
     */
    private InteriorFloorFragment instance;
    private LayoutInflater thisInflater;
    private ViewGroup container;
    /**
     * The last spinner position handled, so repeated callbacks for the same position skip the
     * reload.
     */
    int iCurrentSelection;

    /** Variables */
    private Spinner spinner;
    private View root;
    ArrayList<PanelRowFragment> rowItems;

    /** Listeners */
    private final AdapterView.OnItemClickListener panelsListViewOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // The row name is the key that showDialog passes to Panels.getPanel again.
            String BDsearch = rowItems.get(position).getName();
            showDialog(BDsearch);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_interior_floor, container, false);

        instance = this;
        spinner = root.findViewById(R.id.sp_length);
        thisInflater = LayoutInflater.from(getContext());
        // Kept so that showDialog can give inflated dialog views this container's layout
        // parameters.
        this.container = container;

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                R.array.lengths_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        // Read after setAdapter, so the spinner's first selection callback, which reports this
        // same position, does not reload the list a second time.
        iCurrentSelection = spinner.getSelectedItemPosition();

        choosePanels();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if(iCurrentSelection!=position)
                    choosePanels();
                // Stored on every callback; for an unchanged position this changes nothing.
                iCurrentSelection=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        return root;
    }

    public void choosePanels() {
        ListView listView = root.findViewById(R.id.lv_panels);

        fillArrayList();
        // No null check is made here, because fillArrayList has no early exit and assigns rowItems
        // on every normal return.
        PanelRowAdapter adapter = new PanelRowAdapter(MainActivity.getAppContext(), rowItems);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(panelsListViewOnItemClickListener);
    }

    private void fillArrayList() {
        // The spinner entry's text is passed unchanged as the length key.
        String selectedLength = spinner.getSelectedItem().toString();

        List<String> panelNames = Database.interiorFloor.getPanels(selectedLength);

        // Rows are rebuilt from scratch on each call, and the list is sized to the number of names
        // returned.
        rowItems = new ArrayList<>( panelNames.size() );
        ListIterator<String> li = panelNames.listIterator();
        while( li.hasNext() ) {
            // Each name must resolve in Panels, since the row's fields are read from the returned
            // data without a check.
            PanelData pd = Panels.getPanel( li.next() );

            PanelRowFragment panelRow = new PanelRowFragment();
            panelRow.setName( pd.getName() );
            panelRow.setHeight( pd.getTotalHeight() );
            panelRow.setMass( pd.getMass() );
            panelRow.setThermalResistance( pd.getThermalResistance() );

            rowItems.add( panelRow );
        }
    }

    private void showDialog( String title) {
        // Inflated without attaching; the dialog becomes the view's parent.
        View panelDialogView = thisInflater.inflate(R.layout.fragment_panel_dialog, container, false);
        PanelData fd = Panels.getPanel(title);
        TextView tvDialogTitle, tvDialogName, tvDialogMass, tvDialogThermalResistance, tvDialogTotalEsp, tvDialogDimH1, tvDialogDimH2;

        tvDialogTitle = panelDialogView.findViewById(R.id.tv_pd_value_title);
        tvDialogName = panelDialogView.findViewById(R.id.tv_pd_value_name);
        tvDialogMass = panelDialogView.findViewById(R.id.tv_pd_value_mass);
        tvDialogThermalResistance = panelDialogView.findViewById(R.id.tv_pd_value_thermal_resistance);
        tvDialogTotalEsp = panelDialogView.findViewById(R.id.tv_pd_value_total_height);
        tvDialogDimH1 = panelDialogView.findViewById(R.id.tv_pd_value_height_h1);
        tvDialogDimH2 = panelDialogView.findViewById(R.id.tv_pd_value_height_h2);

        tvDialogTitle.setText(title);
        // Title and name fields both show the tapped name.
        tvDialogName.setText(title);
        tvDialogMass.setText(fd.getMass());
        tvDialogThermalResistance.setText(fd.getThermalResistance());
        tvDialogTotalEsp.setText(fd.getTotalHeight());
        tvDialogDimH1.setText(fd.getHeightH1());
        tvDialogDimH2.setText(fd.getHeightH2());

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(instance.getContext());
        mBuilder.setView(panelDialogView);
        final AlertDialog mAlertDialog = mBuilder.create();

        mAlertDialog.show();

        Button btnDialogOK = panelDialogView.findViewById(R.id.buttonOk);
        // The OK button is part of the custom view and only dismisses the dialog.
        btnDialogOK.setOnClickListener(view -> mAlertDialog.dismiss());
    }
}
