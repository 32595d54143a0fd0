/*
 * Lists every panel from the shared panel table and shows a detail dialog for the one tapped. When
 * the view is created, showPanels rebuilds rowItems from Panels.getPanels in the map's insertion
 * order and binds a new adapter over that same list, so list positions and rowItems indices match.
 * The click listener reads rowItems at click time and passes the panel name to showDialog, which
 * looks the panel up again by name to fill the dialog fields. onCreateView must run first, since
 * it sets root, the inflater and the container that the other methods use.
 */
package ist.optimizedWood.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ist.optimizedWood.MainActivity;
import ist.optimizedWood.R;
import ist.optimizedWood.database.tables.PanelData;
import ist.optimizedWood.database.tables.Panels;
import ist.optimizedWood.ui.listViewRow.PanelRowAdapter;
import ist.optimizedWood.ui.listViewRow.PanelRowFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommercialSolutionsFragment extends Fragment {

    /**
     * Always this fragment; it is set in onCreateView and used only as the source of the dialog's
     * context.
     */
    private CommercialSolutionsFragment instance;
    private LayoutInflater thisInflater;
    private ViewGroup container;

    /** Variables */
    private View root;
    private ArrayList<PanelRowFragment> rowItems;

    /** Listeners */
    private final AdapterView.OnItemClickListener panelsListViewOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // The position indexes rowItems directly, which holds because the adapter was built
            // over this same list.
            String BDsearch = rowItems.get(position).getName();
            showDialog(BDsearch);
        }
    };

    /** Methods to refresh de Adapter*/
    private void fillArrayList() {
        LinkedHashMap<String, PanelData> panels = Panels.getPanels();

        Iterator<Map.Entry<String, PanelData>> itr = panels.entrySet().iterator();

        // Sized to the map so the list does not need to resize while copying; it gets one row per
        // map entry.
        rowItems = new ArrayList<>( panels.size() );
        while( itr.hasNext() ) {
            Map.Entry<String, PanelData> e = itr.next();
            PanelData pd = e.getValue();

            PanelRowFragment panelRow = new PanelRowFragment();
            panelRow.setName( pd.getName() );
            panelRow.setHeight( pd.getTotalHeight() );
            panelRow.setMass( pd.getMass() );
            panelRow.setThermalResistance( pd.getThermalResistance() );

            rowItems.add( panelRow );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        instance = this;

        // A separate inflater built from the fragment's context is kept for showDialog, which runs
        // after onCreateView has returned.
        thisInflater = LayoutInflater.from(getContext());
        this.container = container;

        root = inflater.inflate(R.layout.fragment_commercial_solutions, container, false);

        showPanels();

        return root;
    }

    public void showPanels() {
        ListView listView = root.findViewById(R.id.lv_all_panels);

        fillArrayList();
        PanelRowAdapter adapter = new PanelRowAdapter(MainActivity.getAppContext(), rowItems);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(panelsListViewOnItemClickListener);
    }

    private void showDialog(String title) {
        // Passing container with attachToRoot false only supplies layout parameters; the view is
        // handed to the dialog instead.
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
        // The name field shows the same lookup key as the title.
        tvDialogName.setText(title);
        tvDialogMass.setText(fd.getMass());
        tvDialogThermalResistance.setText(fd.getThermalResistance());
        tvDialogTotalEsp.setText(fd.getTotalHeight());
        tvDialogDimH1.setText(fd.getHeightH1());
        tvDialogDimH2.setText(fd.getHeightH2());

        // The dialog is built on the fragment's context, not on the application context that the
        // list adapter receives.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(instance.getContext());
        mBuilder.setView(panelDialogView);
        final AlertDialog mAlertDialog = mBuilder.create();

        mAlertDialog.show();

        Button btnDialogOK = panelDialogView.findViewById(R.id.buttonOk);
        // The OK button lives inside the custom view, so it is found there and can be wired after
        // show; it only dismisses the dialog.
        btnDialogOK.setOnClickListener(view -> mAlertDialog.dismiss());
    }
}
