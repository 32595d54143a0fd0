/*
 * Maps each height from 3.0 to 6.0, in steps of 0.5, to comma-separated panel names and returns
 * them as a list.
 */
package ist.optimizedWood.database.tables;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InteriorFloor extends HashMap<String,String> {

  public InteriorFloor() {
    put("3.0", "20/60, 25/50");
    put("3.5", "25/70, 30/60");
    put("4.0", "30/80, 35/70");
    put("4.5", "40/80, 45/70");
    put("5.0", "55/80, 60/70");
    put("5.5", "70/80, 75/70");
    put("6.0", "85/80");
  }

  /**
   * For "3.5" this returns ["25/70", "30/60"]. An unknown height makes get return null, so
   * replaceAll throws NullPointerException.
   */
  public List<String> getPanels(String height){
    return Arrays.asList(get(height).replaceAll("\\s+","").trim().split(","));
  }
}
