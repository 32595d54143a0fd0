/*
 * Immutable record for one roof table row, holding length, panel names, snow and thermal
 * resistance as strings so that lookups compare them with equals against the selected text.
 */
package ist.optimizedWood.database.tables;

/**
 * Class for the database of panels for the roof.
 */
public class RoofData {

    /**
     * Variables
     */
    private final String length;
    /**
     * Holds one or more panel names separated by commas, which Roof.getPanels strips of whitespace
     * and splits.
     */
    private final String name;
    private final String snow;
    private final String thermalResistance;

    /** Constructor */
    public RoofData(String length, String name, String snow, String thermalResistance) {
        this.length = length;
        this.name = name;
        this.snow = snow;
        this.thermalResistance = thermalResistance;
    }

    /** Methods */
    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getSnow() {
        return snow;
    }

    public String getThermalResistance() {
        return thermalResistance;
    }
}
