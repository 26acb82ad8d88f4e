// Stand-in for com.tonyodev.fetch2.Error (Fetch2, not served here).
package com.tonyodev.fetch2;

/** Why a request could not be queued or a download failed. */
public enum Error {
    /** Another queued or running download already writes the same file. */
    REQUEST_WITH_FILE_PATH_ALREADY_EXIST,
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** Reading from the network or writing the file failed. */
    UNKNOWN_IO_ERROR
}
