/*
 * Holds one shared instance of each lookup table, created once at class initialization, so every
 * caller reads the same external wall, interior floor, interior wall and roof objects.
 */
package ist.optimizedWood.database;

import ist.optimizedWood.database.tables.ExternalWall;
import ist.optimizedWood.database.tables.InteriorFloor;
import ist.optimizedWood.database.tables.InteriorWall;
import ist.optimizedWood.database.tables.Roof;

public class Database {
  public static final ExternalWall externalWall = new ExternalWall();
  public static final InteriorFloor interiorFloor = new InteriorFloor();
  public static final InteriorWall interiorWall = new InteriorWall();
  public static final Roof roof = new Roof();
}
