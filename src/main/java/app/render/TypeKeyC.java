package app.render;

import callbacks.BaseCallback;

import org.jetbrains.annotations.NotNull;

public final class TypeKeyC extends BaseCallback {
    @NotNull
    public static final TypeKeyC INSTANCE = new TypeKeyC();
    // Define the instance of the singleton class

    public TypeKeyC() {
        super(0);
    }
}
