package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Implementations receive only the database; onUpgrade gets no old or new version numbers.
 */
public interface DatabaseCallback {

  /**
   * Called when database has been newly created.
   *
   * @param db to perform db operations on
   */
  void onCreate(SQLiteDatabase db);

  /**
   * Called when database has been upgraded.
   *
   * @param db to perform db operations on
   */
  void onUpgrade(SQLiteDatabase db);
}
