// Stand-in for com.tonyodev.fetch2.Priority (Fetch2, not served here).
package com.tonyodev.fetch2;

/** Order in which waiting downloads start. */
public enum Priority {
    LOW, NORMAL, HIGH
}
