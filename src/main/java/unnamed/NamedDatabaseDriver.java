package unnamed;

/** A database driver configured for one database name (null: in memory). */
public interface NamedDatabaseDriver {
    String getDatabaseName();

    SqliteDatabaseHandle openDatabase();
}
