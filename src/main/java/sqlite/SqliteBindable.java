/*
 * Pairs a SQL string with the step that binds its arguments to a statement.
 */
package sqlite;

public interface SqliteBindable {
    String getSql();
    void bind(SqliteStatement statement);
}
