package io.filedata;

import app.image.resource.ResourceWrapper;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

// Class responsible for providing a wrapper around a File object to allow easy loading and access to its data
public final class FileFetcher implements ResourceWrapper {

    public final Object data; // Stores the File object itself as the main data

    // Constructor to initialize the wrapper with a File object
    public FileFetcher(File data) {
        // Ensures that the provided File object is not null
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final void cleanup() {
        // Nothing to release for a file.
    }

    @Override
    public final Class<File> getDataClass() {
        // Returns the class type of the data stored, which is `File`
        return (Class<File>) this.data.getClass();
    }

    @Override
    public final int getDataSource() {
        // Always `1` for a file
        return 1;
    }

    @Override
    public final Object get() {
        // Retrieves the stored File object
        return data;
    }
}
