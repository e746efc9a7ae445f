/*
 * Connects a challenge verifier to the shared ChallengeState. Success is passed on to the state's
 * listener. Dismissal closes the challenge activity and resets the attempt count and progress to
 * zero.
 */
package app.monitor;

import com.cyberfend.cyfsecurity.CCADialogActivity;

import ui.ProgressView;

public final class ChallengeCallback implements ChallengeVerifier.ChallengeHost {
    public final ChallengeState challengeState;

    public ChallengeCallback(final ChallengeState challengeState) {
        this.challengeState = challengeState;
    }

    @Override
    public final void notifySuccess() {
        this.challengeState.listener.onChallengeActionSuccess();
    }

    @Override
    public final void dismiss() {
        final ChallengeState challengeState = this.challengeState;
        // An attempt count of zero means there is nothing to dismiss, so calls made after a reset
        // return early without touching the activity.
        if (challengeState.attempts == 0) {
            return;
        }
        // The completion listener must be a ProgressView; any other implementation makes this cast
        // throw ClassCastException.
        final CCADialogActivity activity = ((ProgressView) challengeState.completionListener).activity;
        // Pending messages on the content handler are dropped before finishing, so queued updates
        // do not run against a finished activity.
        activity.content.handler.removeCallbacksAndMessages(null);
        activity.finish();
        synchronized (this) {
            this.challengeState.attempts = 0;
            this.challengeState.progress = 0.0f;
        }
    }
}
