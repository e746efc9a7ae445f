/*
 * Media3 Extractor for PNG input that forwards sniff, init, read and seek to one
 * SignatureExtractor it owns. Under the Extractor contract, sniff tests the input first, init
 * supplies the output before any read, and read is called repeatedly, with seek repositioning
 * between reads.
 */
package app.media;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import extractor.SignatureExtractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

import mediaerrors.ConfigErrors;
import mediaerrors.FormatException;
import mediaerrors.InitErrors;
import mediaerrors.InputErrors;
import mediaerrors.StreamErrors;
import mediaerrors.WriteErrors;

public final class PngExtractor implements Extractor {

    // Delegates every call to an extractor keyed on the PNG file signature.
    public final SignatureExtractor delegate = new SignatureExtractor(35152, "image/png", 2);

    @Override
    public final void release() {
    }

    @Override
    public final Extractor getUnderlyingExtractor() {
        // Returns itself, so callers that unwrap the extractor get this wrapper rather than the
        // delegate.
        return this;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException, InputErrors.InputException, ConfigErrors.ConfigException, InitErrors.InitException, FormatException, WriteErrors.WriteException, StreamErrors.StreamException {
        return this.delegate.sniff(input);
    }

    @Override
    public final void seek(long j10, long j11) {
        // Per the Extractor contract, the arguments are a byte position and then a time in
        // microseconds, passed on unchanged.
        this.delegate.seek(j10, j11);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws EOFException, InterruptedIOException, InputErrors.InputException, ConfigErrors.ConfigException, InitErrors.InitException, FormatException, WriteErrors.WriteException, StreamErrors.StreamException {
        // Passes back the delegate's result code unchanged. When that code asks for a seek, the
        // target position is left in positionHolder.
        return this.delegate.read(input, positionHolder);
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.delegate.init(output);
    }
}
