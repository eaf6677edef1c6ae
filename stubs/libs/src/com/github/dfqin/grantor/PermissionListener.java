/* Stand-in for Grantor (com.github.dfqin.grantor), whose served build needs the old support library. */
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
