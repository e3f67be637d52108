/*
 * An immutable snapshot: granted is fixed at construction, so a later grant or revoke needs a new
 * instance.
 */
package com.welbelix.permission.entity;

/**
 * One permission that the manifest requests: its name, its index in requestedPermissions and
 * whether it is granted.
 */
public class MkPermission {
    private final String permissionDec;
    private final int index;
    private final boolean granted;

    public MkPermission(String permissionDec, int index, boolean granted) {
        this.permissionDec = permissionDec;
        this.index = index;
        this.granted = granted;
    }

    public String getPermissionDec() {
        return permissionDec;
    }

    public int getIndex() {
        return index;
    }

    public boolean isGranted() {
        return granted;
    }
}
