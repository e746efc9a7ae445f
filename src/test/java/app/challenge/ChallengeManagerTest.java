package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.monitor.ChallengeState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeManagerTest {
    @Test
    public void challengeWithoutChallengeServerFailsAndOpensNoDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChallengeManager.initSdk(activity.getApplication());
        ChallengeManager.init(activity.getApplication());
        final String[] failure = {null};
        ChallengeManager.startChallenge(activity, "", new ChallengeManager.ChallengeListener() {
            @Override
            public void onChallengeActionSuccess() {
                fail("no challenge ran");
            }

            @Override
            public void onChallengeActionCancel() {
                fail("no challenge ran");
            }

            @Override
            public void onChallengeActionFailure(String errorCode) {
                failure[0] = errorCode;
            }
        });
        assertNotNull(failure[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ChallengeState.instance.attempts);
    }
}
