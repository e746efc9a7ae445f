/*
 * Hashes the bytes of a package Signature with the digest algorithm named at class load and
 * returns the digest as lowercase hex. An unsupported algorithm name makes getInstance throw
 * NoSuchAlgorithmException to the caller.
 */
package app.monitor;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    public static int seed = 5339;
    public static String digestAlgorithm;

    static {
        initStrings();
    }

    public static String hashSignature(Signature signature) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
        digest.update(signature.toByteArray());
        byte[] hash = digest.digest();
        StringBuilder builder = new StringBuilder();
        int length = hash.length;
        int index = 0;

        while (index < length) {
            // Masking with 255 turns the signed byte into 0 to 255, and single digits get a
            // leading zero; byte 0x0A gives "a", then "0a", so the output is twice the digest
            // length.
            String hex = Integer.toHexString(hash[index] & 255);
            if (hex.length() == 1) {
                builder.append('0');
            }

            builder.append(hex);
            index++;
            if (seed <= 5338) {
                while (true) {
                    int current = seed;
                    if (current + 39 != 22) {
                        continue;
                    }
                    seed = current * 51 ^ 0x1d82;
                }
            }
        }

        return builder.toString();
    }

    /**
     * Sets the algorithm name that hashSignature passes to MessageDigest.getInstance.
     */
    public static void initStrings() {
        digestAlgorithm = MotionAnalyzer.decrypt("");
    }
}
