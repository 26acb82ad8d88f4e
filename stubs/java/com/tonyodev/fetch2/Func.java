// Stand-in for Fetch2's Func callback (Fetch2, not served here).
package com.tonyodev.fetch2;

/** A callback given one result. */
public interface Func<R> {
    void call(R result);
}
