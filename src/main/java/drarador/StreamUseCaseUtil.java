package drarador;

import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Utility class for stream use case related helpers. */
public final class StreamUseCaseUtil {

    public static final L.d_2 STREAM_USE_CASE_KEY =
            L.O_2.a_2.a(long.class, "camera2.streamSpec.streamUseCase");

    // Stream use case value -> capture types that a single stream may serve with it.
    public static final HashMap singleUseCaseMap = new HashMap<>();

    // Stream use case value -> exact set of capture types a shared stream must serve with it.
    public static final HashMap multiUseCaseMap = new HashMap<>();

    static {
        // Below API 33 both maps stay empty, so every lookup misses; isStreamUseCaseSupported also
        // returns false first.
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet previewOnly = new HashSet<>();
            previewOnly.add(L.U0_2.b_2.PREVIEW);
            singleUseCaseMap.put(4L, previewOnly);

            HashSet previewAndAnalysis = new HashSet<>();
            previewAndAnalysis.add(L.U0_2.b_2.PREVIEW);
            previewAndAnalysis.add(L.U0_2.b_2.IMAGE_ANALYSIS);
            singleUseCaseMap.put(1L, previewAndAnalysis);

            HashSet captureSet = new HashSet<>();
            captureSet.add(L.U0_2.b_2.IMAGE_CAPTURE);
            singleUseCaseMap.put(2L, captureSet);

            HashSet videoSet = new HashSet<>();
            videoSet.add(L.U0_2.b_2.VIDEO_CAPTURE);
            singleUseCaseMap.put(3L, videoSet);

            HashSet previewCaptureVideo = new HashSet<>();
            previewCaptureVideo.add(L.U0_2.b_2.PREVIEW);
            previewCaptureVideo.add(L.U0_2.b_2.IMAGE_CAPTURE);
            previewCaptureVideo.add(L.U0_2.b_2.VIDEO_CAPTURE);
            // 4L is in both maps. Used alone it allows only preview, but a shared stream with 4L
            // must serve preview, capture and video together.
            multiUseCaseMap.put(4L, previewCaptureVideo);

            HashSet previewVideo = new HashSet<>();
            previewVideo.add(L.U0_2.b_2.PREVIEW);
            previewVideo.add(L.U0_2.b_2.VIDEO_CAPTURE);
            multiUseCaseMap.put(3L, previewVideo);
        }
    }

    /**
     * Returns a builder copying the given config with the stream use case set to the given value,
     * or null if the config already holds that value.
     */
    public static A.a_2 applyStreamUseCase(
            L.O_2 currentConfig, long streamUseCaseValue) {
        // Returns null only when the key is present and equal. An absent key always produces a new
        // builder.
        if (currentConfig.t(STREAM_USE_CASE_KEY)
                && ((Long) currentConfig.b(STREAM_USE_CASE_KEY)).longValue() == streamUseCaseValue
        ) {
            return null;
        }
        L.r0_2 builder = L.r0_2.N(currentConfig);

        builder.P(STREAM_USE_CASE_KEY, streamUseCaseValue);

        return new A.a_2(builder);
    }

    /**
     * Stream sharing needs the exact capture-type set registered for the value. Any other use case
     * only needs to be in the single-use set.
     */
    public static boolean isStreamUseCaseSupported(L.U0_2.b_2 useCase,
                                            long streamUseCaseValue, List<L.U0_2.b_2> configs) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }

        if (useCase == L.U0_2.b_2.STREAM_SHARING) {
            if (!multiUseCaseMap.containsKey(streamUseCaseValue)) {
                return false;
            }
            Set streamUseCaseSet =
                    (Set) multiUseCaseMap.get(streamUseCaseValue);
            // Equal size plus every element found means an exact match, provided configs holds no
            // repeated type.
            if (configs.size() != streamUseCaseSet.size()) {
                return false;
            }
            for (L.U0_2.b_2 captureType : configs) {
                if (!streamUseCaseSet.contains(captureType)) {
                    return false;
                }
            }
            return true;
        } else {
            // A value with no entry gives false, as does a use case outside its set.
            if (singleUseCaseMap.containsKey(streamUseCaseValue) && ((Set) singleUseCaseMap.get(
                    streamUseCaseValue)).contains(useCase)
            ) {
                return true;
            }
            return false;
        }
    }

    public static boolean shouldSkipUseCase(L.O_2 config, L.U0_2.b_2 useCase) {
        // A true value for this option returns false before the capture type is read. A missing
        // option counts as false.
        if ((Boolean) config.o(L.T0_2.w, Boolean.FALSE)) {
            return false;
        }

        if (!config.t(L.f0_2.F)) {
            return false;
        }

        // The option must hold an Integer, or the cast throws.
        int captureType = (Integer) config.b(L.f0_2.F);

        // Only the first capture type is skipped, and only when the option holds 2.
        return useCase.ordinal() == 0 && captureType == 2;
    }
}
