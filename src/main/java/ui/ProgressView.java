package ui;

import app.monitor.ChallengeState;

import com.cyberfend.cyfsecurity.CCADialogActivity;

/** The challenge dialog's progress: the share of the challenge rounds done, from 0 to 1. */
public final class ProgressView implements ChallengeState.ChallengeListener {
    public final CCADialogActivity activity;
    public float progress;

    public ProgressView(CCADialogActivity activity) {
        this.activity = activity;
    }
}
