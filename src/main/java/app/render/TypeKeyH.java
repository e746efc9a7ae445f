package app.render;

import callbacks.BaseCallback;

import org.jetbrains.annotations.NotNull;

public final class TypeKeyH extends BaseCallback {
    @NotNull
    public static final TypeKeyH INSTANCE = new TypeKeyH();
    // Define the instance of the singleton class

    public TypeKeyH() {
        super(0);
    }
}
