package app.render;

import callbacks.BaseCallback;

import org.jetbrains.annotations.NotNull;

public final class TypeKeyI extends BaseCallback {
    @NotNull
    public static final TypeKeyI INSTANCE = new TypeKeyI();
    // Define the instance of the singleton class

    public TypeKeyI() {
        super(0);
    }
}
