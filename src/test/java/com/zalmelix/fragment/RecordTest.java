/*
 * Robolectric tests of the record screen: starting and stopping with the button, the audio
 * permission request and the mono fallback. They also cover the three ways a recording reaches
 * ReviewAndSubmitActivity: stopping once enough data exists, the timer's end, and leaving the
 * screen. The helpers open the screen through the menu, press its button, read texts and check
 * that the started review activity shows the recording's path.
 */
package com.zalmelix.fragment;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.team11.R;
import com.zalmelix.ui.MainActivity;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own activity.
     */
    private final MainActivity activity = Screens.start();
    private RecordChantFragment screen;

    private void openRecordScreen(boolean permitted) {
        if (permitted) {
            // Granted before the screen opens, so the check made on press finds it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        }
        // Position 1 is RecordChantFragment in MainActivity.SCREENS.
        screen = (RecordChantFragment) Screens.open(activity, 1);
    }

    private void press() {
        screen.getView().findViewById(R.id.record_button).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    private void assertRecordingHandedOn() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewAndSubmitActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the very intent that was sent, so the check also covers reading the extra
        // back.
        ReviewAndSubmitActivity review = Robolectric.buildActivity(ReviewAndSubmitActivity.class, intent).setup().get();
        ViewGroup content = (ViewGroup) review.findViewById(android.R.id.content);
        // The path is the last part of the shown text.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().endsWith(screen.mOutputFilePath));
    }

    @Test
    public void pressRecordsIntoANewFileAndStopsOnceItHolds10KB() throws Exception {
        openRecordScreen(true);
        press();
        assertEquals("Press to stop", text(R.id.record_button_text));
        File recording = new File(screen.mOutputFilePath);
        // The recording goes to the app's external files directory.
        assertEquals(activity.getExternalFilesDir(null), recording.getParentFile());
        // 75 seconds of fake time must show as 01:15, minutes then seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertEquals("01:15", text(R.id.time_elapsed));

        // 10239 bytes is one short of 10 KB (10240), so this press must be refused and recording
        // go on.
        Files.write(recording.toPath(), new byte[10239]);
        press();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Press to stop", text(R.id.record_button_text));

        // Exactly 10240 bytes is enough, so the press stops recording and hands it on.
        Files.write(recording.toPath(), new byte[10240]);
        press();
        assertRecordingHandedOn();
    }

    @Test
    public void pressWithoutPermissionAsksForItAndGrantingStartsRecording() {
        openRecordScreen(false);
        press();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals("Press to record", text(R.id.record_button_text));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        // Delivers the grant as the system would after the dialog; the screen must then start
        // recording.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Press to stop", text(R.id.record_button_text));
    }

    @Implements(AudioRecord.class)
    public static class MonoOnlyAudioRecord {
        @Implementation
        protected static int native_get_min_buff_size(int rate, int channels, int format) {
            // Gives a buffer size for one channel only and an error for any other count, so the
            // screen must fall back to mono.
            return channels == 1 ? 4096 : AudioRecord.ERROR_BAD_VALUE;
        }
    }

    @Test
    @Config(shadows = MonoOnlyAudioRecord.class)
    public void withoutStereoInputAPressRecordsInMono() {
        openRecordScreen(true);
        press();
        assertEquals("Press to stop", text(R.id.record_button_text));
    }

    @Test
    public void recordingIsHandedOnWhenTheTimerReachesTheRecordersFiveMinutes() {
        openRecordScreen(true);
        press();
        // 299 seconds is one short of the five-minute limit.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertRecordingHandedOn();
    }

    @Test
    public void leavingTheScreenWhileRecordingHandsTheRecordingOn() {
        openRecordScreen(true);
        press();
        // Replacing the screen with browse (position 0) must still hand the recording on.
        Screens.open(activity, 0);
        assertRecordingHandedOn();
    }
}
