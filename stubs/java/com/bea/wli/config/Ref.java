// Stand-in for the service bus's resource reference: a type id and path segments.
package com.bea.wli.config;

import java.util.Arrays;

public class Ref {
    private final String typeId;
    private final String[] names;

    public Ref(String typeId, String... names) {
        for (String name : names) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Empty name in the path " + String.join("/", names));
            }
        }
        this.typeId = typeId;
        this.names = names.clone();
    }

    public String getTypeId() {
        return typeId;
    }

    public String getFullName() {
        return String.join("/", names);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ref && typeId.equals(((Ref) o).typeId) && Arrays.equals(names, ((Ref) o).names);
    }

    @Override
    public int hashCode() {
        return typeId.hashCode() * 31 + Arrays.hashCode(names);
    }

    @Override
    public String toString() {
        return typeId + ":" + getFullName();
    }
}
