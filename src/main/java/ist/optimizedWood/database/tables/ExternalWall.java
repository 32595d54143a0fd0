/*
 * Stores a fixed table of external wall rows and looks up the panel names allowed for one
 * combination of height, overload, permanent load and thermal resistance. The constructor fills
 * the list once. getPanels scans it in order, compares all four keys as exact strings against the
 * ExternalWallData getters, and splits the matching row's comma-separated name into a list.
 * Because Database shares one instance, every lookup sees the rows added here.
 */
package ist.optimizedWood.database.tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * Extends ArrayList, so the rows are the list itself; each key combination occurs once, so scan
 * order never changes which row matches.
 */
public class ExternalWall extends ArrayList<ExternalWallData> {
  /**
   * Adds 81 rows. Each height (2.4, 2.7, 3.0) gets three thermal resistance blocks (0.50, 0.40,
   * 0.35), each with three permanent load values (10, 20, 30), and each of those with three
   * overload values (10, 20, 30). Arguments run height, name, overload, permanent load, thermal
   * resistance, so in the row 2.4, "15/40", "10", "10", "0.50" the second argument is the panel
   * name list.
   */
  public ExternalWall() {
    //2.4
    add(new ExternalWallData("2.4", "15/40", "10", "10", "0.50"));
    add(new ExternalWallData("2.4", "20/60, 25/30", "20", "10", "0.50"));
    add(new ExternalWallData("2.4", "25/30", "30", "10", "0.50"));

    add(new ExternalWallData("2.4", "20/40, 25/30", "10", "20", "0.50"));
    add(new ExternalWallData("2.4", "25/30", "20", "20", "0.50"));
    add(new ExternalWallData("2.4", "30/30", "30", "20", "0.50"));

    add(new ExternalWallData("2.4", "25/30", "10", "30", "0.50"));
    add(new ExternalWallData("2.4", "30/30", "20", "30", "0.50"));
    add(new ExternalWallData("2.4", "30/30", "30", "30", "0.50"));

    // Start of the 0.40 thermal resistance block for height 2.4; the same nine overload and
    // permanent load pairs repeat with other panel names.
    add(new ExternalWallData("2.4", "15/50", "10", "10", "0.40"));
    add(new ExternalWallData("2.4", "20/60, 25/50", "20", "10", "0.40"));
    add(new ExternalWallData("2.4", "30/40", "30", "10", "0.40"));

    add(new ExternalWallData("2.4", "20/50", "10", "20", "0.40"));
    add(new ExternalWallData("2.4", "25/50, 30/40", "20", "20", "0.40"));
    add(new ExternalWallData("2.4", "30/40", "30", "20", "0.40"));

    add(new ExternalWallData("2.4", "25/50, 30/40", "10", "30", "0.40"));
    add(new ExternalWallData("2.4", "30/40", "20", "30", "0.40"));
    add(new ExternalWallData("2.4", "35/30", "30", "30", "0.40"));

    // The 0.35 block for height 2.4; a row's name may list two alternatives separated by a comma
    // and space.
    add(new ExternalWallData("2.4", "15/60", "10", "10", "0.35"));
    add(new ExternalWallData("2.4", "20/60, 25/50", "20", "10", "0.35"));
    add(new ExternalWallData("2.4", "30/50", "30", "10", "0.35"));

    add(new ExternalWallData("2.4", "20/60, 25/50", "10", "20", "0.35"));
    add(new ExternalWallData("2.4", "25/50", "20", "20", "0.35"));
    add(new ExternalWallData("2.4", "30/50", "30", "20", "0.35"));

    add(new ExternalWallData("2.4", "25/50", "10", "30", "0.35"));
    add(new ExternalWallData("2.4", "30/50", "20", "30", "0.35"));
    add(new ExternalWallData("2.4", "35/50", "30", "30", "0.35"));



    //2.7
    add(new ExternalWallData("2.7", "15/40", "10", "10", "0.50"));
    add(new ExternalWallData("2.7", "20/80, 25/30", "20", "10", "0.50"));
    add(new ExternalWallData("2.7", "25/30", "30", "10", "0.50"));

    add(new ExternalWallData("2.7", "20/40, 25/30", "10", "20", "0.50"));
    add(new ExternalWallData("2.7", "25/30", "20", "20", "0.50"));
    add(new ExternalWallData("2.7", "30/30", "30", "20", "0.50"));

    add(new ExternalWallData("2.7", "25/30", "10", "30", "0.50"));
    add(new ExternalWallData("2.7", "30/30", "20", "30", "0.50"));
    add(new ExternalWallData("2.7", "35/40", "30", "30", "0.50"));

    add(new ExternalWallData("2.7", "15/50", "10", "10", "0.40"));
    add(new ExternalWallData("2.7", "25/50, 30/40", "20", "10", "0.40"));
    add(new ExternalWallData("2.7", "30/40", "30", "10", "0.40"));

    add(new ExternalWallData("2.7", "20/50", "10", "20", "0.40"));
    add(new ExternalWallData("2.7", "30/40", "20", "20", "0.40"));
    add(new ExternalWallData("2.7", "30/40", "30", "20", "0.40"));

    add(new ExternalWallData("2.7", "25/50, 30/40", "10", "30", "0.40"));
    add(new ExternalWallData("2.7", "30/40", "20", "30", "0.40"));
    add(new ExternalWallData("2.7", "35/40", "30", "30", "0.40"));

    add(new ExternalWallData("2.7", "15/60", "10", "10", "0.35"));
    add(new ExternalWallData("2.7", "25/50", "20", "10", "0.35"));
    add(new ExternalWallData("2.7", "30/50", "30", "10", "0.35"));

    add(new ExternalWallData("2.7", "20/60, 25/50", "10", "20", "0.35"));
    add(new ExternalWallData("2.7", "30/50", "20", "20", "0.35"));
    add(new ExternalWallData("2.7", "35/50", "30", "20", "0.35"));

    add(new ExternalWallData("2.7", "25/50", "10", "30", "0.35"));
    add(new ExternalWallData("2.7", "30/50", "20", "30", "0.35"));
    add(new ExternalWallData("2.7", "35/50", "30", "30", "0.35"));




    //3.0
    add(new ExternalWallData("3.0", "15/50, 20/40", "10", "10", "0.50"));
    add(new ExternalWallData("3.0", "25/30", "20", "10", "0.50"));
    add(new ExternalWallData("3.0", "25/30", "30", "10", "0.50"));

    add(new ExternalWallData("3.0", "25/30", "10", "20", "0.50"));
    add(new ExternalWallData("3.0", "25/30", "20", "20", "0.50"));
    add(new ExternalWallData("3.0", "30/30", "30", "20", "0.50"));

    add(new ExternalWallData("3.0", "25/30", "10", "30", "0.50"));
    add(new ExternalWallData("3.0", "30/30", "20", "30", "0.50"));
    add(new ExternalWallData("3.0", "35/40", "30", "30", "0.50"));

    add(new ExternalWallData("3.0", "15/50", "10", "10", "0.40"));
    add(new ExternalWallData("3.0", "25/50, 30/40", "20", "10", "0.40"));
    add(new ExternalWallData("3.0", "30/40", "30", "10", "0.40"));

    add(new ExternalWallData("3.0", "20/70, 25/50", "10", "20", "0.40"));
    add(new ExternalWallData("3.0", "30/40", "20", "20", "0.40"));
    add(new ExternalWallData("3.0", "30/40", "30", "20", "0.40"));

    add(new ExternalWallData("3.0", "30/40", "10", "30", "0.40"));
    add(new ExternalWallData("3.0", "30/40", "20", "30", "0.40"));
    add(new ExternalWallData("3.0", "35/40", "30", "30", "0.40"));

    add(new ExternalWallData("3.0", "15/60", "10", "10", "0.35"));
    add(new ExternalWallData("3.0", "25/50", "20", "10", "0.35"));
    add(new ExternalWallData("3.0", "30/50", "30", "10", "0.35"));

    add(new ExternalWallData("3.0", "25/50", "10", "20", "0.35"));
    add(new ExternalWallData("3.0", "30/50", "20", "20", "0.35"));
    add(new ExternalWallData("3.0", "35/50", "30", "20", "0.35"));

    add(new ExternalWallData("3.0", "30/50", "10", "30", "0.35"));
    add(new ExternalWallData("3.0", "35/50", "20", "30", "0.35"));
    add(new ExternalWallData("3.0", "35/50", "30", "30", "0.35"));
  }

  /**
   * Returns the panel names of the row whose height, overload, permanent load and thermal
   * resistance all equal the arguments, or null when none does. Matching is exact string equality,
   * so "0.5" does not find a "0.50" row and "10.0" does not find "10"; a null argument fails to
   * match because equals(null) is false.
   */
  public List<String> getPanels(String height, String overload, String cargaPermanente, String thermalResistance) {
    ListIterator<ExternalWallData> iterator = this.listIterator();

    while (iterator.hasNext()) {
      ExternalWallData externalWallData = iterator.next();
      if (externalWallData.getHeight().equals(height) && externalWallData.getOverload().equals(overload)
          && externalWallData.getPermanentLoad().equals(cargaPermanente)
          && externalWallData.getThermalResistance().equals(thermalResistance)) {
        // Removes every whitespace character before splitting, so "20/60, 25/30" becomes
        // "20/60,25/30" and then the list ["20/60", "25/30"], whose entries are keys of Panels.
        String panels = externalWallData.getName().replaceAll("\\s+", "").trim();
        // Arrays.asList gives a fixed-size list backed by the array: set works, but add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(panels.split(","));
      }
    }
    // Reached only when no row matches, so callers must check for null before using the result.
    return null;
  }
}
