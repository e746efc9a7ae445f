/*
 * Holds mutable challenge state through one static instance: two listeners, an attempt counter, a
 * progress value and a message.
 */
package app.monitor;

import app.challenge.ChallengeManager;

public final class ChallengeState {
    public static final ChallengeState instance;
    public ChallengeManager.ChallengeListener listener;
    public ChallengeListener completionListener;
    public int attempts;
    public float progress;
    public String message;

    static {
        instance = new ChallengeState();
    }

    public ChallengeState() {
        super();
        this.message = "";
    }

    /**
     * This interface has no methods; ChallengeCallback casts its implementation to ProgressView to
     * reach the activity.
     */
    public interface ChallengeListener {
    }
}
