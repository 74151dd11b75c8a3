/*
 * Stand-in for grantor's PermissionListener (com.github.dfqin.grantor). The served grantor is built
 * on the old support library and fails under AndroidX, so this package replaces it.
 */
package com.github.dfqin.grantor;

import androidx.annotation.NonNull;

public interface PermissionListener {

    /** All of {@code permission} are granted. */
    void permissionGranted(@NonNull String[] permission);

    /** Some of {@code permission} were refused; the ones refused are passed. */
    void permissionDenied(@NonNull String[] permission);
}
