/*
 * Runs one server-checked challenge round for a host and keeps the token the server grants.
 * buildUrl makes a fetch URL from baseUrl plus the optional requestId and the one-shot extraData,
 * and onRoundDone pushes step/10 progress to a ProgressView on the main thread. savePayload posts
 * the stored payload with the requestId on a background thread and reads the JSON reply. A success
 * stores a token that getToken returns for intervalSeconds, and a rejection carrying extra data
 * restarts the round with a new fetch; other failures reach the host's listener. State 3 marks a
 * submission in flight, a reply is used only while the state is still 3, and host must be a
 * ChallengeCallback before any callback runs.
 */
package app.monitor;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import ui.ProgressUpdate;
import ui.ProgressView;

public final class ChallengeVerifier extends ChallengeSync {
    public static int retryDelay2 = 2400;
    public static int retryLimit = 8538;

    /**
     * Set from a rejected submission's reply; buildUrl appends it once and then clears it, so it
     * rides on the next fetch URL only, and empty means none.
     */
    public String extraData = "";
    public ChallengeVerifier.ChallengeHost host;
    public static final ChallengeVerifier INSTANCE2 = new ChallengeVerifier();
    public String requestId;
    public String token;
    /**
     * Starts at construction time, so getToken returns the empty string until a success sets both
     * token and a later expiry.
     */
    public long expiresAt = System.currentTimeMillis();
    /**
     * Holds the HTTP status message, or a fixed text when an exception ends the request; it is
     * what the listener receives on failure.
     */
    public String errorMessage;

    @Override
    public final String buildUrl() {
        StringBuilder url = new StringBuilder(this.baseUrl + MotionAnalyzer.decrypt(""));

        try {
            // Each parameter is appended only when non-null and non-empty, and it is URL-encoded
            // so reserved characters in the id or data survive the query string.
            if (this.requestId != null && !this.requestId.equals("")) {
                url.append(MotionAnalyzer.decrypt(""));
                url.append(URLEncoder.encode(this.requestId, MotionAnalyzer.decrypt("")));
            }

            if (this.extraData != null && !this.extraData.equals("")) {
                url.append(MotionAnalyzer.decrypt(""));
                url.append(URLEncoder.encode(this.extraData, MotionAnalyzer.decrypt("")));
            }
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure the URL built so far is still returned, and extraData is
            // still cleared below.
            e.printStackTrace();
        }

        // Clearing makes extraData single-use: the following buildUrl call omits it unless a new
        // rejection sets it again.
        this.extraData = "";
        return url.toString();
    }

    @Override
    public final void logMessage(String message) {
        // Logs the message, closes the host's UI and reports the message as a failure to the
        // listener; the state field is left as it was.
        Logger2.error("", MotionAnalyzer.decrypt("").concat(message));
        ((ChallengeCallback) this.host).dismiss();
        ((ChallengeCallback) this.host).challengeState.listener.onChallengeActionFailure(message);
    }

    @Override
    public final void onRoundDone(int step) {
        // Steps map to tenths, so step 5 gives 0.5; the value is stored on the shared
        // ChallengeState and the view update is posted to the main looper because Android views
        // must change on the UI thread.
        float progress = step / 10.0F;
        ChallengeState state = ((ChallengeCallback) this.host).challengeState;
        state.progress = progress;
        ProgressView view = (ProgressView) state.completionListener;
        new Handler(Looper.getMainLooper()).post(new ProgressUpdate(view, progress));
    }

    @Override
    public final void savePayload() {
        // The network work runs on a new thread so this call returns at once; every outcome goes
        // back through host callbacks.
        final ChallengeVerifier verifier = this;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                String payload = verifier.storedPayload;
                // State 3 marks a submission in flight; the checks after the reply compare against
                // it to tell whether the round was cancelled meanwhile.
                verifier.setState(3);
                String url = verifier.baseUrl + MotionAnalyzer.decrypt("");
                HttpURLConnection connection = null;
                boolean success;

                try {
                    connection = (HttpURLConnection) (new URL(url)).openConnection();
                    // Read timeout 10 s and connect timeout 15 s; either expiring raises an
                    // IOException, handled below as a failure.
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(15000);
                    connection.setRequestMethod(MotionAnalyzer.decrypt(""));
                    connection.setUseCaches(false);
                    connection.setRequestProperty(MotionAnalyzer.decrypt(""), MotionAnalyzer.decrypt(""));
                    connection.setRequestProperty(MotionAnalyzer.decrypt(""), DeviceProbe.userAgent());
                    // The body is a JSON object holding the stored payload and the requestId,
                    // turned into bytes with the charset named by the decrypted text.
                    JSONObject request = new JSONObject();
                    request.put(MotionAnalyzer.decrypt(""), payload);
                    request.put(MotionAnalyzer.decrypt(""), verifier.requestId);
                    DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                    byte[] body = request.toString().getBytes(MotionAnalyzer.decrypt(""));
                    output.write(body);
                    output.flush();
                    output.close();
                    // Any status other than 200 is a failure carrying the status message, and the
                    // body is not read.
                    if (connection.getResponseCode() != 200) {
                        success = false;
                        verifier.errorMessage = connection.getResponseMessage();
                    } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuffer buffer = new StringBuffer();

                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }

                        reader.close();
                        JSONObject response = new JSONObject(buffer.toString());
                        // getBoolean throws when the key is missing or not boolean, which lands in
                        // the JSONException branch as a failure.
                        success = response.getBoolean(MotionAnalyzer.decrypt(""));
                        // If the state left 3 while the request was out, as onCompleted does, the
                        // reply is dropped: the host is dismissed and neither success nor failure
                        // is reported.
                        if (verifier.state != 3) {
                            Logger2.warn("", MotionAnalyzer.decrypt(""));
                            ((ChallengeCallback) verifier.host).dismiss();
                            return;
                        }

                        if (success) {
                            verifier.token = response.getString(MotionAnalyzer.decrypt(""));
                            long now = System.currentTimeMillis();
                            // Expiry is receipt time plus intervalSeconds in milliseconds; with
                            // intervalSeconds 300 and now T it is T + 300000.
                            verifier.expiresAt = verifier.intervalSeconds * 1000L + now;
                        } else {
                            // A rejection that carries extra data is retried, not reported:
                            // progress goes back to zero, the state to 0, and a fetch is scheduled
                            // after 100 ms, whose URL will include the new extraData.
                            if (response.has(MotionAnalyzer.decrypt(""))) {
                                verifier.extraData = response.getString(MotionAnalyzer.decrypt(""));
                                ChallengeState state = ((ChallengeCallback) verifier.host).challengeState;
                                state.progress = 0.0F;
                                ProgressView view = (ProgressView) state.completionListener;
                                new Handler(Looper.getMainLooper()).post(new ProgressUpdate(view, 0.0F));
                                verifier.setState(0);
                                verifier.scheduleFetch(100L, 1);
                                return;
                            }

                            success = false;
                        }

                        StringBuilder message = new StringBuilder();
                        message.append(MotionAnalyzer.decrypt(""));
                        message.append(success);
                        message.append(MotionAnalyzer.decrypt(""));
                        // Only a placeholder is logged for a present token, so the token text
                        // never enters the log; a null token logs as null.
                        message.append(verifier.token != null ? "<redacted>" : null);
                        message.append(MotionAnalyzer.decrypt(""));
                        message.append(verifier.errorMessage);
                        message.append(MotionAnalyzer.decrypt(""));
                        message.append(verifier.extraData);
                        Logger2.logger.log(3, "", message.toString(), new Throwable[0]);
                    }
                } catch (MalformedURLException e) {
                    // Every exception branch ends alike: success false, a fixed errorMessage, and
                    // a fall-through to the state check below.
                    success = false;
                    Logger2.error("", e.toString());
                    verifier.errorMessage = MotionAnalyzer.decrypt("");
                    e.printStackTrace();
                    if (connection != null && retryLimit <= 8537) {
                        advanceRetryLimit();
                    }
                } catch (ProtocolException e) {
                    success = false;
                    Logger2.error("", e.toString());
                    verifier.errorMessage = MotionAnalyzer.decrypt("");
                    e.printStackTrace();
                    if (connection != null && (retryLimit ^ 0x215a) != 0) {
                        advanceRetryLimit();
                    }
                } catch (IOException e) {
                    success = false;
                    Logger2.error("", e.toString());
                    verifier.errorMessage = MotionAnalyzer.decrypt("");
                    e.printStackTrace();
                    if (connection != null && retryDelay2 <= 2399) {
                        spinRetryDelay();
                    }
                } catch (JSONException e) {
                    success = false;
                    Logger2.error("", e.toString());
                    verifier.errorMessage = MotionAnalyzer.decrypt("");
                    e.printStackTrace();
                    if (connection != null && (retryDelay2 ^ 0x960) != 0) {
                        spinRetryDelay();
                    }
                } finally {
                    // Runs on every path, including the early returns for a dropped reply and for
                    // a retry.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // Results are reported only if the round is still in flight; success goes to
                // notifySuccess, failure passes errorMessage to the listener.
                if (verifier.state == 3) {
                    ChallengeHost host = verifier.host;
                    afterSuccess:
                    if (success) {
                        ((ChallengeCallback) host).notifySuccess();
                        if ((retryLimit ^ 0x215a) != 0) {
                            if ((retryDelay2 ^ 0x960) == 0) {
                                while (true) {
                                    int limit = retryLimit;
                                    int probe = limit + 195;
                                    if (probe != 57) {
                                        if (probe != 90) {
                                            continue;
                                        }
                                        retryLimit = limit + limit >> 4 ^ 0x62f;
                                        if (retryDelay2 <= 2399) {
                                            int delay;
                                            do {
                                                delay = retryDelay2;
                                            } while (delay + 208 != 90);
                                            while (true) {
                                                retryDelay2 = (retryDelay2 ^ 0xbf8) + delay;
                                            }
                                        }
                                        break afterSuccess;
                                    }
                                    retryLimit = (limit >> 62 ^ 0x928) * 120;
                                    if (retryDelay2 <= 2399) {
                                        break;
                                    }
                                }
                            }
                            int delay;
                            while (true) {
                                delay = retryDelay2;
                                int probe = delay + 221;
                                if (probe == 11) {
                                    retryDelay2 = (delay ^ 0x1d89) * 111;
                                    break;
                                }
                                if (probe != 81) {
                                    if (probe == 181) {
                                        break;
                                    }
                                    if (probe != 320) {
                                        continue;
                                    }
                                    retryDelay2 = delay % 94 + delay;
                                }
                                retryDelay2 = retryDelay2 % 35 >> 38;
                            }
                            while (true) {
                                retryDelay2 = (retryDelay2 * 48 >> 39) + delay;
                            }
                        }
                    } else {
                        String failure = verifier.errorMessage;
                        ((ChallengeCallback) host).challengeState.listener.onChallengeActionFailure(failure);
                    }

                    // Returning to state 0 after reporting lets a later round start cleanly.
                    verifier.setState(0);
                }

                ((ChallengeCallback) verifier.host).dismiss();
            }
        })).start();
    }

    private static void spinRetryDelay() {
        int delay;
        while (true) {
            delay = retryDelay2;
            int probe = delay + 143;
            if (probe == 87) {
                break;
            }
            if (probe != 163) {
                continue;
            }
            retryDelay2 = delay % 75 % 120;
        }
        while (true) {
            retryDelay2 = (retryDelay2 + delay ^ 0x142c) + delay;
        }
    }

    private static void advanceRetryLimit() {
        while (true) {
            int limit = retryLimit;
            int probe = limit + 143;
            if (probe != 84) {
                if (probe != 127) {
                    continue;
                }
                retryLimit = limit * 20 + limit;
                break;
            }
            retryLimit = (limit ^ 0x841) * 4576;
            break;
        }
    }

    @Override
    public final void onCompleted() {
        ((ChallengeCallback) this.host).dismiss();
        ((ChallengeCallback) this.host).challengeState.listener.onChallengeActionCancel();
        // Resetting to 0 after the cancel callback makes a savePayload thread still waiting on the
        // server drop its reply.
        this.setState(0);
    }

    /**
     * Synchronized read that returns the token only while it is non-null and the clock is at or
     * before expiresAt; otherwise it returns the empty string.
     */
    public final synchronized String getToken() {
        if (this.token != null && System.currentTimeMillis() <= this.expiresAt) {
            return this.token;
        } else {
            String empty = "";
            return empty;
        }
    }

    /**
     * Callbacks the verifier drives; every use casts the host to ChallengeCallback, so
     * implementations must also be that type.
     */
    public interface ChallengeHost {
        void notifySuccess();

        void dismiss();
    }
}
