package ist.optimizedWood.database.tables;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TablesTest {

    /** Keys are exact strings: a value the tables do not hold, or another spelling of one, finds no row. */
    @Test
    public void unknownKeysGiveNoPanels() {
        assertNull(new ExternalWall().getPanels("2.5", "10", "10", "0.50"));
        // "3" is another spelling of the "3.0" length the screens use, so it finds no row.
        assertNull(new InteriorWall().getPanels("3", "10", "10"));
        // Only snow overload values the table holds match.
        assertNull(new Roof().getPanels("5.0", "3", "0.30"));
    }
}
