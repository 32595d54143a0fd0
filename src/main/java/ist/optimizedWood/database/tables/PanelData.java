/*
 * Immutable description of one panel: its name, total height, the two heights h1 and h2, mass and
 * thermal resistance. All are kept as strings, so callers must parse them before doing arithmetic.
 */
package ist.optimizedWood.database.tables;

public class PanelData {
  private final String name;
  private final String totalHeight;
  private final String heightH1;
  private final String heightH2;
  private final String mass;
  private final String thermalResistance;

  /**
   * The h1 and h2 parameters are stored in heightH1 and heightH2.
   */
  public PanelData(String name, String totalHeight, String h1, String h2,
                   String mass, String thermalResistance) {
    this.name = name;
    this.totalHeight = totalHeight;
    this.heightH1 = h1;
    this.heightH2 = h2;
    this.mass = mass;
    this.thermalResistance = thermalResistance;
  }

  public String getHeightH1() {
    return heightH1;
  }

  public String getHeightH2() {
    return heightH2;
  }

  public String getMass() {
    return mass;
  }

  public String getName() {
    return name;
  }

  public String getThermalResistance() {
    return thermalResistance;
  }

  public String getTotalHeight() {
    return totalHeight;
  }
}
