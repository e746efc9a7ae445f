package io.filedata;

import app.image.codec.Options;
import app.image.codec.ResourceDecoder;
import app.image.resource.ResourceWrapper;

import androidx.annotation.NonNull;

import java.io.File;

// Decoder that wraps a `File` source in a `FileFetcher` resource
public final class FileLoaderFactory implements ResourceDecoder {

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) {
        File file = (File) source;
        return true; // Always returns true, indicating this factory handles all `File` objects
    }

    @Override
    public final ResourceWrapper build(@NonNull Object source, int width, int height, @NonNull Options options) {
        // Wraps the given file source in a new `FileFetcher`
        return new FileFetcher((File) source);
    }
}
