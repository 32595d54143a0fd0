/*
 * Drives MainActivity under Robolectric the way a user would: each test opens a screen through the
 * same menu dispatch the framework uses, picks spinner items and radio buttons by their visible
 * text, and reads the list rows and the detail dialog back as text. All helpers work on the one
 * activity held by the test instance. After each action the main looper is idled, because fragment
 * commits and selection callbacks are posted rather than run at once.
 */
package ist.optimizedWood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ist.optimizedWood.database.tables.Panels;
import ist.optimizedWood.ui.AboutFragment;
import ist.optimizedWood.ui.CommercialSolutionsFragment;
import ist.optimizedWood.ui.ExternalWallFragment;
import ist.optimizedWood.ui.HomeFragment;
import ist.optimizedWood.ui.InteriorFloorFragment;
import ist.optimizedWood.ui.InteriorWallFragment;
import ist.optimizedWood.ui.RoofFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs each screen the way a user does: MainActivity, its menu, the spinner, the radio buttons and the list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity, taken
     * through resume by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsOnHomeAndTheMenuOpensEachScreen() {
        // The menu needs the platform action bar, since FragmentActivity supplies none of its own.
        assertNotNull(activity.getActionBar());
        assertEquals(HomeFragment.class, shownScreen().getClass());

        // Parallel arrays: items[i] must open screens[i]; nav_home comes last so the loop also
        // checks a return to Home from another screen.
        int[] items = {R.id.nav_external_wall, R.id.nav_interior_wall, R.id.nav_interior_floor, R.id.nav_roof,
                R.id.nav_commercial_solutions, R.id.nav_about, R.id.nav_home};
        Class<?>[] screens = {ExternalWallFragment.class, InteriorWallFragment.class, InteriorFloorFragment.class,
                RoofFragment.class, CommercialSolutionsFragment.class, AboutFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i], open(items[i]).getClass());
        }
    }

    @Test
    public void commercialSolutionsListsEveryPanelInTableOrder() {
        ListView list = open(R.id.nav_commercial_solutions).getView().findViewById(R.id.lv_all_panels);

        List<String> rows = rows(list);
        // Rows are the strings built by rows(): name, height, mass and resistance joined by single
        // spaces.
        assertEquals(37, rows.size());
        assertEquals("15/40 100 41 2.072", rows.get(0));
        assertEquals("85/80 420 224 5.367", rows.get(36));
        List<String> names = new ArrayList<>();
        for (String row : rows) {
            // The first token is the name; this holds only because names such as "15/40" contain
            // no space.
            names.add(row.split(" ")[0]);
        }
        // List equality checks order too, so the adapter must keep the key order that getPanels
        // returns.
        assertEquals(new ArrayList<>(Panels.getPanels().keySet()), names);
        // Row 1 is "15/50": mass 41, resistance 2.507, total height 110, and the two numbers of
        // the name shown as h1 15 and h2 50.
        assertDialog(list, 1, "15/50", "41", "2.507", "110", "15", "50");
    }

    @Test
    public void externalWallListsPanelsOnceEveryGroupIsChosen() {
        View screen = open(R.id.nav_external_wall).getView();
        select(screen, R.id.sp_external_wall_length, "2.7");
        check(screen, R.id.rg_external_wall_permanent_load, "10");
        check(screen, R.id.rg_external_wall_overload, "20");
        ListView list = screen.findViewById(R.id.lv_external_wall_panels);
        // Three of four groups are chosen, so no adapter at all proves the screen does not fill
        // the list early.
        assertNull(list.getAdapter());

        check(screen, R.id.rg_external_wall_max_term_res, "0.40");
        assertEquals(Arrays.asList("25/50 150 67 2.729", "30/40 160 80 2.406"), rows(list));
        assertDialog(list, 1, "30/40", "80", "2.406", "160", "30", "40");
    }

    @Test
    public void interiorWallListsPanelsOnceEveryGroupIsChosen() {
        View screen = open(R.id.nav_interior_wall).getView();
        select(screen, R.id.sp_interior_wall_length, "3.0");
        check(screen, R.id.rg_interior_wall_permanent_load, "30");
        ListView list = screen.findViewById(R.id.lv_interior_wall_panels);
        // This screen has only two radio groups, so the overload choice is the one that completes
        // it.
        assertNull(list.getAdapter());

        check(screen, R.id.rg_interior_wall_overload, "30");
        assertEquals(Arrays.asList("40/30 190 105 2.193"), rows(list));
        assertDialog(list, 0, "40/30", "105", "2.193", "190", "40", "30");
    }

    @Test
    public void interiorFloorListsPanelsForTheChosenLength() {
        View screen = open(R.id.nav_interior_floor).getView();
        ListView list = screen.findViewById(R.id.lv_panels);
        // Rows appear without any choice here, from the spinner's default length; picking 4.5 then
        // replaces them.
        assertEquals(Arrays.asList("20/60 140 54 3.053", "25/50 150 67 2.729"), rows(list));

        select(screen, R.id.sp_length, "4.5");
        assertEquals(Arrays.asList("40/80 240 107 4.367", "45/70 250 120 4.043"), rows(list));
        assertDialog(list, 0, "40/80", "107", "4.367", "240", "40", "80");
    }

    @Test
    public void roofListsPanelsOnceEveryGroupIsChosen() {
        View screen = open(R.id.nav_roof).getView();
        select(screen, R.id.sp_roof_length, "5.0");
        check(screen, R.id.rg_roof_overload_snow, "2");
        ListView list = screen.findViewById(R.id.lv_roof_panels);
        // Length and snow are set, but the list stays empty until the resistance group is chosen
        // too.
        assertNull(list.getAdapter());

        check(screen, R.id.rg_roof_max_term_res, "0.30");
        assertEquals(Arrays.asList("40/80 240 107 4.367", "45/70 250 120 4.043"), rows(list));
        assertDialog(list, 1, "45/70", "120", "4.043", "250", "45", "70");
    }

    /** Fills a menu the way the framework does and picks the item, as a tap in the action bar would. */
    private Fragment open(int itemId) {
        // PopupMenu only supplies a Menu to inflate into; it is never shown.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        // FEATURE_OPTIONS_PANEL routes the pick to onOptionsItemSelected as a real tap would.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
        // Runs the pending replace so findFragmentById sees the new screen and its view exists.
        idle();
        return shownScreen();
    }

    private Fragment shownScreen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(View screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        // No break: if two entries shared the text, the last would win.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
            }
        }
        // Lets the posted selection callback reach the screen; the assertion fails if no entry
        // matched, unless the default already equals the text.
        idle();
        assertEquals(item, spinner.getSelectedItem().toString());
    }

    private static void check(View screen, int groupId, String label) {
        RadioGroup group = screen.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Assumes each child of the group is a TextView, as RadioButton is.
            TextView button = (TextView) group.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                // Checks the button and fires the group's listener; if no label matches, nothing
                // changes and nothing here fails.
                button.performClick();
            }
        }
        idle();
    }

    /** Each row as shown: name, total height, mass and thermal resistance. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so this works although the
            // list has never been laid out.
            View row = list.getAdapter().getView(i, null, list);
            int[] ids = {R.id.tv_pl_value_name, R.id.tv_pl_value_h, R.id.tv_pl_value_m, R.id.tv_pl_value_r};
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                // Adds a space only between values, never before the first.
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** Taps a row and reads the dialog: name as title and name, then mass, resistance, total height, h1, h2. */
    private static void assertDialog(ListView list, int position, String name, String... values) {
        // The row position is also passed as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The dialog opened by the click is the most recent one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        int[] ids = {R.id.tv_pd_value_mass, R.id.tv_pd_value_thermal_resistance, R.id.tv_pd_value_total_height,
                R.id.tv_pd_value_height_h1, R.id.tv_pd_value_height_h2};
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tv_pd_value_title)).getText().toString());
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tv_pd_value_name)).getText().toString());
        // values must follow the ids order: mass, resistance, total height, h1, h2.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
        }

        // The OK button should dismiss the dialog; idling first lets that take effect before
        // isShowing is read.
        dialog.findViewById(R.id.buttonOk).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
