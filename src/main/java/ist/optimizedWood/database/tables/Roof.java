package ist.optimizedWood.database.tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * Class where we saved de data of the panels availables for roofs.
 */
public class Roof extends ArrayList<RoofData> {

    /** Variables */
    private static List<RoofData> data = null;

    /**
     * Each constructor call replaces the shared static table with a fresh list, so every Roof
     * instance reads the same entries. The Roof list itself stays empty; only the static field
     * holds rows.
     */
    public Roof() {

        data = new ArrayList<>();

        // Roof 3.0 m, thermal resistance 0.40
        data.add( new RoofData("3.0","15/50","1", "0.40") );
        // Rows are keyed by length, snow and thermal resistance as exact strings, e.g. ("3.0",
        // "2", "0.40") gives "15/80, 20/50".
        data.add( new RoofData("3.0","15/80, 20/50","2", "0.40") );

        // Roof 3.0 m, thermal resistance 0.35
        data.add( new RoofData("3.0","15/60","1", "0.35") );
        data.add( new RoofData("3.0","15/80, 20/60","2", "0.35") );

        // Roof 3.0 m, thermal resistance 0.30
        data.add( new RoofData("3.0","15/70","1", "0.30") );
        data.add( new RoofData("3.0","15/80, 20/70","2", "0.30") );


        // Roof 3.5 m, thermal resistance 0.40
        data.add( new RoofData("3.5","15/80, 20/50","1", "0.40") );
        data.add( new RoofData("3.5","20/70, 25/50","2", "0.40") );

        // Roof 3.5 m, thermal resistance 0.35
        data.add( new RoofData("3.5","15/80, 20/60","1", "0.35") );
        data.add( new RoofData("3.5","20/70, 25/50","2", "0.35") );

        // Roof 3.5 m, thermal resistance 0.30
        data.add( new RoofData("3.5","15/80, 20/70","1", "0.30") );
        data.add( new RoofData("3.5","20/70","2", "0.30") );


        // Roof 4.0 m, thermal resistance 0.40
        data.add( new RoofData("4.0","20/70, 25/50","1", "0.40") );
        data.add( new RoofData("4.0","25/70, 30/60","2", "0.40") );

        // Roof 4.0 m, thermal resistance 0.35
        data.add( new RoofData("4.0","20/70, 25/50","1", "0.35") );
        data.add( new RoofData("4.0","25/70, 30/60","2", "0.35") );

        // Roof 4.0 m, thermal resistance 0.30
        data.add( new RoofData("4.0","20/70","1", "0.30") );
        data.add( new RoofData("4.0","25/70, 30/60","2", "0.30") );


        // Roof 4.5 m, thermal resistance 0.40
        data.add( new RoofData("4.5","25/50, 30/40","1", "0.40") );
        data.add( new RoofData("4.5","30/80, 35/70","2", "0.40") );

        // Roof 4.5 m, thermal resistance 0.35
        data.add( new RoofData("4.5","25/50","1", "0.35") );
        data.add( new RoofData("4.5","30/80, 35/70","2", "0.35") );

        // Roof 4.5 m, thermal resistance 0.30
        data.add( new RoofData("4.5","25/70, 30/60","1", "0.30") );
        data.add( new RoofData("4.5","30/80, 35/70","2", "0.30") );


        // Roof 5.0 m, thermal resistance 0.40
        data.add( new RoofData("5.0","30/60, 35/50","1", "0.40") );
        data.add( new RoofData("5.0","40/80, 45/70","2", "0.40") );

        // Roof 5.0 m, thermal resistance 0.35
        data.add( new RoofData("5.0","30/60, 35/50","1", "0.35") );
        data.add( new RoofData("5.0","40/80, 45/70","2", "0.35") );

        // Roof 5.0 m, thermal resistance 0.30
        data.add( new RoofData("5.0","30/60","1", "0.30") );
        data.add( new RoofData("5.0","40/80, 45/70","2", "0.30") );


        // Roof 5.5 m, thermal resistance 0.40
        data.add( new RoofData("5.5","30/80, 35/70","1", "0.40") );
        data.add( new RoofData("5.5","50/80, 55/70","2", "0.40") );

        // Roof 5.5 m, thermal resistance 0.35
        data.add( new RoofData("5.5","30/80, 35/70","1", "0.35") );
        data.add( new RoofData("5.5","50/80, 55/70","2", "0.35") );

        // Roof 5.5 m, thermal resistance 0.30
        data.add( new RoofData("5.5","30/80, 35/70","1", "0.30") );
        data.add( new RoofData("5.5","50/80, 55/70","2", "0.30") );


        // Roof 6.0 m, thermal resistance 0.40
        data.add( new RoofData("6.0","35/80, 40/70","1", "0.40") );
        data.add( new RoofData("6.0","60/80, 65/70","2", "0.40") );

        // Roof 6.0 m, thermal resistance 0.35
        data.add( new RoofData("6.0","35/80, 40/70","1", "0.35") );
        data.add( new RoofData("6.0","60/80, 65/70","2", "0.35") );

        // Roof 6.0 m, thermal resistance 0.30
        data.add( new RoofData("6.0","35/80, 40/70","1", "0.30") );
        data.add( new RoofData("6.0","60/80, 65/70","2", "0.30") );
    }

    /**
     * Return the panels coded in the database according to the length, snow and thermal resistance.
     *
     * @param length
     * @param snow
     * @param thermalResistance
     * @return The panels according to the parameters.
     */
    public List<String> getPanels(String length, String snow, String thermalResistance) {
        // When the table is missing, building a throwaway Roof fills the static field as a side
        // effect; the new object is discarded.
        if(data == null) {
            new Roof();
        }

        // The first row whose three keys all match wins, so a duplicate key added later is never
        // returned.
        ListIterator<RoofData> li = data.listIterator();
        while (li.hasNext()) {
            RoofData rd = li.next();
            // The match uses exact string equality, so "3" does not match "3.0" and "0.4" does not
            // match "0.40". A null argument never matches and gives null.
            if(rd.getLength().equals(length) && rd.getSnow().equals(snow) && rd.getThermalResistance().equals(thermalResistance)) {
                String aux = rd.getName();
                // All whitespace is stripped before splitting, e.g. "15/80, 20/50" becomes
                // "15/80,20/50" and then ["15/80", "20/50"].
                aux = aux.replaceAll("\\s+","").trim();
                // The list from Arrays.asList has a fixed size; adding or removing items throws.
                return Arrays.asList(aux.split("\\s*,\\s*"));
            }
        }

        /** No entry matches the parameters */
        return null;
    }
}
