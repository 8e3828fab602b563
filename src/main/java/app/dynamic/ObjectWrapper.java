/*
 * Wraps any object in a binder stub built with a fixed name string and kept in a public final
 * field.
 */
package app.dynamic;

import binder.BinderStub;

public final class ObjectWrapper extends BinderStub {
    public final Object wrapped;
    public ObjectWrapper(Object object) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        // Stored as given, with no null check.
        this.wrapped = object;
    }

}
