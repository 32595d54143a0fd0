package ist.optimizedWood.ui.listViewRow;

/**
 * One row of a panel list: the name, total height, mass and thermal resistance of a panel, as the
 * text that PanelRowAdapter shows.
 */
public class PanelRowFragment {

    /** ATTRIBUTES */
    private String name;
    /**
     * Every value is kept as shown text, for example "2.072" for thermal resistance. Nothing here
     * parses or checks numbers.
     */
    private String height;
    private String mass;
    private String thermalResistance;

    /** FUNCTIONS */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMass() {
        return mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getThermalResistance() {
        return thermalResistance;
    }

    public void setThermalResistance(String thermalResistance) {
        this.thermalResistance = thermalResistance;
    }
}
