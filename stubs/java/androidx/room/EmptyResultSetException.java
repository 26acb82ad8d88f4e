// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served here).
package androidx.room;

/**
 * Thrown by a query that must return a row (a Single) when it returned none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
