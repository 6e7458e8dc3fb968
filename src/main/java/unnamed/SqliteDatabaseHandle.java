package unnamed;

/** An open SQLite database. */
public interface SqliteDatabaseHandle {
}
