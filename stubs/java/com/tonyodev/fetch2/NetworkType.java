// Stand-in for com.tonyodev.fetch2.NetworkType (Fetch2, not served here).
package com.tonyodev.fetch2;

/** Networks a download may use; this app allows all. */
public enum NetworkType {
    ALL
}
