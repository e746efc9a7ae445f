package app.render;

import callbacks.BaseCallback;

import org.jetbrains.annotations.NotNull;

public final class TypeKeyB extends BaseCallback {
    @NotNull
    public static final TypeKeyB INSTANCE = new TypeKeyB();
    // Define the instance of the singleton class

    public TypeKeyB() {
        super(0);
    }
}
