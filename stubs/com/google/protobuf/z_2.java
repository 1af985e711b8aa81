// Stand-in for protobuf-lite: Internal, holding the repeated-field list type.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collection;

public final class z_2 {
    private z_2() {
    }

    /** ProtobufList */
    public static class d_2<E> extends ArrayList<E> {
        public d_2() {
        }

        public d_2(Collection<? extends E> items) {
            super(items);
        }
    }
}
