/*
 * Keeps a fixed list of interior wall rows and finds the panel name for a height, overload and
 * permanent load. The constructor adds 27 rows: nine per height (2.4, 2.7, 3.0), one for each
 * overload and permanent load pair drawn from 10, 20 and 30. getPanels scans the rows in order
 * using exact string comparison.
 */
package ist.optimizedWood.database.tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public class InteriorWall extends ArrayList<InteriorWallData> {
  public InteriorWall() {
    add(new InteriorWallData("2.4", "20/30", "10", "10"));
    add(new InteriorWallData("2.4", "25/30", "20", "10"));
    add(new InteriorWallData("2.4", "30/30", "30", "10"));
    add(new InteriorWallData("2.4", "25/30", "10", "20"));
    add(new InteriorWallData("2.4", "30/30", "20", "20"));
    add(new InteriorWallData("2.4", "35/30", "30", "20"));
    add(new InteriorWallData("2.4", "30/30", "10", "30"));
    add(new InteriorWallData("2.4", "35/30", "20", "30"));
    add(new InteriorWallData("2.4", "35/30", "30", "30"));



    add(new InteriorWallData("2.7", "20/30", "10", "10"));
    add(new InteriorWallData("2.7", "25/30", "20", "10"));
    add(new InteriorWallData("2.7", "30/30", "30", "10"));
    add(new InteriorWallData("2.7", "25/30", "10", "20"));
    add(new InteriorWallData("2.7", "30/30", "20", "20"));
    add(new InteriorWallData("2.7", "35/30", "30", "20"));
    add(new InteriorWallData("2.7", "30/30", "10", "30"));
    add(new InteriorWallData("2.7", "35/30", "20", "30"));
    add(new InteriorWallData("2.7", "35/30", "30", "30"));



    add(new InteriorWallData("3.0", "20/30", "10", "10"));
    add(new InteriorWallData("3.0", "25/30", "20", "10"));
    add(new InteriorWallData("3.0", "30/30", "30", "10"));
    add(new InteriorWallData("3.0", "25/30", "10", "20"));
    add(new InteriorWallData("3.0", "30/30", "20", "20"));
    add(new InteriorWallData("3.0", "35/30", "30", "20"));
    add(new InteriorWallData("3.0", "30/30", "10", "30"));
    add(new InteriorWallData("3.0", "35/30", "20", "30"));
    add(new InteriorWallData("3.0", "40/30", "30", "30"));
  }

  /**
   * Returns the name of the single row matching all three strings, split on commas. Every row here
   * holds one name, so a match gives a one-element list; for example ("3.0", "30", "30") gives
   * ["40/30"]. With no match it returns null.
   */
  public List<String> getPanels(String height, String overload, String permanentLoad) {
    ListIterator<InteriorWallData> iterator = this.listIterator();

    while (iterator.hasNext()) {
      InteriorWallData interiorWallData = iterator.next();
      if (interiorWallData.getHeight().equals(height) && interiorWallData.getOverload()
          .equals(overload) && interiorWallData.getPermanentLoad().equals(permanentLoad)) {
        // Strips whitespace the same way ExternalWall does, so both tables return names in the
        // same form.
        String panels = interiorWallData.getName().replaceAll("\\s+", "").trim();

        return Arrays.asList(panels.split(","));
      }
    }
    return null;
  }
}
