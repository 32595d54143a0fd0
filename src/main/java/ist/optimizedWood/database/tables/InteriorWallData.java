/*
 * Immutable row of the interior wall table holding height, panel name, overload and permanent load
 * as strings; InteriorWall.getPanels reads these getters to match a row.
 */
package ist.optimizedWood.database.tables;

public class InteriorWallData {
  private final String height;
  private final String name;
  private final String overload;
  private final String permanentLoad;

  public InteriorWallData(String height, String name, String overload,
                          String permanentLoad) {
    this.height = height;
    this.name = name;
    this.overload = overload;
    this.permanentLoad = permanentLoad;
  }

  public String getHeight() {
    return height;
  }

  public String getName() {
    return name;
  }

  public String getOverload() {
    return overload;
  }

  public String getPermanentLoad() {
    return permanentLoad;
  }
}
