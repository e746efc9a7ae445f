package app.monitor;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** CRC-32 of a summary's encoded text. */
final class Checksum {
    private Checksum() {
    }

    static long compute(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
