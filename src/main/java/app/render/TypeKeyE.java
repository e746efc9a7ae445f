package app.render;

import callbacks.BaseCallback;

import org.jetbrains.annotations.NotNull;

public final class TypeKeyE extends BaseCallback {
    @NotNull
    public static final TypeKeyE INSTANCE = new TypeKeyE();
    // Define the instance of the singleton class

    public TypeKeyE() {
        super(0);
    }
}
