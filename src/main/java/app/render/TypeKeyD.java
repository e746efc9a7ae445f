package app.render;

import callbacks.BaseCallback;

import org.jetbrains.annotations.NotNull;

public final class TypeKeyD extends BaseCallback {
    @NotNull
    public static final TypeKeyD INSTANCE = new TypeKeyD();
    // Define the instance of the singleton class

    public TypeKeyD() {
        super(0);
    }
}
