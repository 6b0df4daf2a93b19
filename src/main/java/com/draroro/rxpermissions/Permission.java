/*
 * Immutable value that pairs a permission name with whether it was granted. Equality and hashing
 * use both fields, so a granted entry and a denied entry for the same name are not equal.
 */
package com.draroro.rxpermissions;

public class Permission {
    public final String name;

    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            Permission that = (Permission)o;
            // The granted flags are compared first; name is dereferenced, so it must be non-null.
            return this.granted == that.granted?this.name.equals(that.name):false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Example: a granted entry hashes to 31 * name.hashCode() + 1, and a denied one to 31 *
        // name.hashCode().
        result = 31 * result + (this.granted?1:0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{name=\'" + this.name + '\'' + ", granted=" + this.granted + '}';
    }
}
