package app.monitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the challenge round trip: fetches the challenge from {@link #buildUrl()}, reports its
 * rounds and hands the answer on to {@link #savePayload()}. The bot-manager solver is not
 * rebuilt: the fetched challenge text is handed on as the payload.
 */
public abstract class ChallengeSync {
    public String baseUrl = "";
    public String prefix = "";
    public String storedPayload = "";
    public int state;
    public int intervalSeconds;

    public abstract String buildUrl();

    public abstract void logMessage(String message);

    public abstract void onRoundDone(int step);

    public abstract void savePayload();

    public abstract void onCompleted();

    public final synchronized void setState(int state) {
        this.state = state;
    }

    /** After delayMillis, moves to nextState and fetches the challenge; a later state change drops the answer. */
    public final void scheduleFetch(final long delayMillis, final int nextState) {
        final ChallengeSync sync = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    Thread.sleep(delayMillis);
                    sync.setState(nextState);
                    connection = (HttpURLConnection) new URL(sync.buildUrl()).openConnection();
                    if (connection.getResponseCode() != 200) {
                        sync.logMessage(connection.getResponseMessage());
                        return;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder body = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                    reader.close();
                    if (sync.state != nextState) {
                        return;
                    }
                    sync.storedPayload = body.toString();
                    sync.onRoundDone(10);
                    sync.savePayload();
                } catch (IOException e) {
                    sync.logMessage(e.toString());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
