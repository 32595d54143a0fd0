/*
 * Shows one screen fragment at a time in the fragment_container view and swaps it when a menu item
 * is picked. onCreate stores the application context in a static field, which screens read through
 * getAppContext, then shows Home on first launch only. onOptionsItemSelected maps each known item
 * id to a new fragment instance and passes it to showScreen, which performs the swap.
 */
package ist.optimizedWood;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ist.optimizedWood.ui.AboutFragment;
import ist.optimizedWood.ui.CommercialSolutionsFragment;
import ist.optimizedWood.ui.ExternalWallFragment;
import ist.optimizedWood.ui.HomeFragment;
import ist.optimizedWood.ui.InteriorFloorFragment;
import ist.optimizedWood.ui.InteriorWallFragment;
import ist.optimizedWood.ui.RoofFragment;

/**
 * Opens on the Home screen; the action bar menu replaces the shown screen with the one picked.
 */
public class MainActivity extends FragmentActivity {

    /** Application context, used by the screens for their list adapters */
    private static Context appContext;

    /**
     * Returns null until onCreate has run once, since only onCreate assigns the field; being
     * static, it keeps its value when the activity is recreated.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView and before the first showScreen, so any screen created
        // from here on can read it.
        appContext = getApplicationContext();
        setContentView(R.layout.activity_main);

        // After a restart the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            showScreen(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be displayed.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known id returns showScreen's true to mark the item handled; any other id falls
        // through to the superclass.
        switch (item.getItemId()) {
            case R.id.nav_home:
                return showScreen(new HomeFragment());
            case R.id.nav_external_wall:
                return showScreen(new ExternalWallFragment());
            case R.id.nav_interior_wall:
                return showScreen(new InteriorWallFragment());
            case R.id.nav_interior_floor:
                return showScreen(new InteriorFloorFragment());
            case R.id.nav_roof:
                return showScreen(new RoofFragment());
            case R.id.nav_commercial_solutions:
                return showScreen(new CommercialSolutionsFragment());
            case R.id.nav_about:
                return showScreen(new AboutFragment());
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * replace drops whatever fragment the container holds; nothing is added to the back stack, so
     * Back does not return to the previous screen. commit only schedules the swap on the main
     * thread, and always returns true so callers can return it directly.
     */
    private boolean showScreen(Fragment screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, screen)
                .commit();
        return true;
    }
}
