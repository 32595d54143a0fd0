/*
 * Immutable row of the external wall table: five strings set once in the constructor and read
 * through getters, which ExternalWall.getPanels compares to find a match.
 */
package ist.optimizedWood.database.tables;

public class ExternalWallData {
  private final String height;
  private final String name;
  private final String overload;
  private final String permanentLoad;
  private final String thermalResistance;


  /**
   * The name argument comes second, between height and overload, matching the call order in the
   * ExternalWall table.
   */
  public ExternalWallData(String height, String name, String overload, String permanentLoad,

                          String thermalResistance) {
    this.height = height;
    this.name = name;
    this.overload = overload;
    this.permanentLoad = permanentLoad;
    this.thermalResistance = thermalResistance;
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

  public String getThermalResistance() {
    return thermalResistance;
  }
}
