/*
 * Turns a float sample array into a text summary plus a numeric value, using either a plain
 * encoding of all samples or a DCT-compressed one. computeSummary builds both and takes the
 * compressed one only when its encoded text is at least 20 characters shorter. Each path quantizes
 * values between their minimum and maximum through BitMath, encodes the result with Encoder,
 * checksums the text and formats it with the bounds rounded to two decimals. The numeric value is
 * the sum of those rounded numbers times 100 plus the checksum. Any failure gives fallback text
 * with a value of 0.
 */
package app.monitor;

import codec.Encoder;

import android.util.Pair;

import java.util.Arrays;
import java.util.Locale;

public final class WaveformSummary {
    public static int phaseKey = 1121;
    public static int phase;
    public static String summaryFormat;
    public static String errorSuffix;
    public static String filteredFormat;
    public static String fallbackText;
    public static String logTag;
    public static String errorPrefix;
    public static String resultPrefix;

    static {
        TableCipher.counter = 8972;
        phase = 5371;
        initStrings();
    }

    public static Pair computeSummary(float fraction, float[] samples) {
        String summary = "";
        String failure = fallbackText;
        long result = 0L;
        long value;

        try {
            // computeFiltered overwrites its array with transform output, so it gets a copy and
            // the caller's samples stay unchanged.
            float[] copy = new float[samples.length];
            System.arraycopy(samples, 0, copy, 0, samples.length);
            Triple2 plain = buildSummary(samples);
            int plainLength = (Integer) plain.second;
            Triple2 filtered = computeFiltered(fraction, copy);
            // With a plain length of 120, a filtered length of 95 gives a difference of 25 and the
            // filtered summary wins; a filtered length of 105 gives 15 and the plain one is kept.
            if (plainLength - (Integer) filtered.second < 20) {
                summary = (String) plain.first;
                value = (Long) plain.third;
            } else {
                summary = (String) filtered.first;
                value = (Long) filtered.third;
            }
        } catch (Exception e) {
            // Any exception, such as an empty array or a length that is not a power of two, leaves
            // the summary empty and the value 0.
            String message = e.getMessage();
            Logger2.error(logTag, errorPrefix + message);
            failure = failure + errorSuffix + message;
            value = 0L;
        }

        // An empty summary keeps the result at 0 and returns resultPrefix followed by the fallback
        // text and any error message.
        if (summary.isEmpty()) {
            Logger2.error(logTag, failure);
            summary = resultPrefix + failure;
        } else {
            result = value;
        }

        return new Pair<>(summary, result);
    }

    public static Triple2<String, Integer, Long> buildSummary(float[] samples) {
        Pair range = findMinMax(samples);
        float min = (Float) range.first;
        float max = (Float) range.second;
        String encoded = Encoder.encode(BitMath.encodeSamples(samples, min, max));
        int length = encoded.length();
        long checksum = Checksum.compute(encoded);
        float roundedMin = round2(min);
        float roundedMax = round2(max);
        String summary = String.format(Locale.US, summaryFormat, roundedMin, roundedMax, checksum, encoded);
        // With min 0.125 and max 2.5, round2 gives 0.13 and 2.5, so the sum is round(250 + 13) =
        // 263, plus the checksum.
        long value = Math.round(roundedMax * 100.0F + roundedMin * 100.0F) + checksum;
        return new Triple2<>(summary, length, value);
    }

    public static Pair<Float, Float> findMinMax(float[] values) {
        // A single pass seeded with the first element; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        float min = values[0];
        int length = values.length;
        float max = min;

        for (int i = 0; i < length; ++i) {
            float value = values[i];
            if (value < min) {
                if (phase <= 5370) {
                    while (true) {
                        int current = phase;
                        int probe = current + 39;
                        if (probe != 85) {
                            if (probe != 253) {
                                continue;
                            }
                        } else {
                            phase = current % 2 * 75 % 116;
                            if ((phaseKey ^ 0x461) != 0) {
                                while (true) {
                                    int key = phaseKey;
                                    int keyProbe = key + 117;
                                    int next;
                                    if (keyProbe != 25) {
                                        if (keyProbe != 197) {
                                            continue;
                                        }
                                        next = (key % 50 >> 126) % 84;
                                    } else {
                                        next = (key >> 83) * 124;
                                    }
                                    phaseKey = next;
                                }
                            }
                        }
                        phase = (phase + current) * 11;
                        break;
                    }
                }
                min = value;
            } else if (value > max) {
                max = value;
            }
        }

        return new Pair<>(min, max);
    }

    public static float round2(float value) {
        // Rounds half up to two decimals: 1.234 becomes 123.4, then 123, then 1.23.
        return Math.round(value * 100.0F) / 100.0F;
    }

    public static Triple2 computeFiltered(float fraction, float[] coefficients) {
        int counter = TableCipher.counter;
        int length = coefficients.length;
        // Only power-of-two lengths pass, such as 64, while 48 is rejected; length 1 also passes
        // but leaves rest empty, so findMinMax throws further down.
        if (Integer.bitCount(length) != 1) {
            throw new IllegalArgumentException(TableCipher.decodedKey);
        }
        // After this call the array is read as transform coefficients, with a scratch buffer of
        // the same length.
        TableCipher.fastDct(0, length, coefficients, new float[length]);
        int mask = BitMath.mask;
        int count = coefficients.length;
        Float[] magnitudes = new Float[count];

        for (int i = 0; i < count; ++i) {
            magnitudes[i] = Math.abs(coefficients[i]);
        }

        Arrays.sort(magnitudes);
        // Coefficients whose magnitude lies below the requested quantile are zeroed.
        float threshold = magnitudes[(int) Math.floor((count - 1) * fraction)];

        // With 8 coefficients and fraction 0.75, the threshold is the magnitude at index floor(7 ×
        // 0.75) = 5; only magnitudes strictly below it are zeroed, so ties survive.
        for (int i = 0; i < count; ++i) {
            if (Math.abs(coefficients[i]) < threshold) {
                coefficients[i] = 0.0F;
            }
        }

        // The first coefficient is kept aside and only rounded into the text, and the remaining
        // ones are quantized and encoded.
        float first = coefficients[0];
        float[] rest = new float[coefficients.length - 1];
        System.arraycopy(coefficients, 1, rest, 0, coefficients.length - 1);
        Pair range = findMinMax(rest);
        float min = (Float) range.first;
        float max = (Float) range.second;
        String encoded = Encoder.encode(BitMath.encodeSamples(rest, min, max));
        int encodedLength = encoded.length();
        long checksum = Checksum.compute(encoded);
        float roundedMin = round2(min);
        float roundedMax = round2(max);
        float roundedFirst = round2(first);
        String summary = String.format(Locale.US, filteredFormat, roundedMin, roundedMax, roundedFirst, checksum, encoded);
        // Like the plain value, but the rounded first coefficient times 100 is added too.
        long value = Math.round(roundedFirst * 100.0F + (roundedMax * 100.0F + roundedMin * 100.0F)) + checksum;
        return new Triple2<>(summary, encodedLength, value);
    }

    /**
     * Loads the format strings and messages used above; several decrypt calls discard their
     * result.
     */
    public static void initStrings() {
        TableCipher.decrypt("");
        summaryFormat = TableCipher.decrypt("");
        TableCipher.decrypt("");
        TableCipher.decrypt("");
        errorSuffix = TableCipher.decrypt("");
        filteredFormat = TableCipher.decrypt("");
        fallbackText = TableCipher.decrypt("");
        logTag = TableCipher.decrypt("");
        errorPrefix = TableCipher.decrypt("");
        resultPrefix = TableCipher.decrypt("");
        TableCipher.decrypt("");
    }
}
