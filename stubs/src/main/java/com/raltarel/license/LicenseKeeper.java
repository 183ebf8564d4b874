/* Stand-in for the queue server client library: keeps licence keys. */
package com.raltarel.license;

public interface LicenseKeeper {
}
