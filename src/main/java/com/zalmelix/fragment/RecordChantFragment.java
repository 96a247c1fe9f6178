/*
 * Records audio with MediaRecorder into a new file in the app's external files directory, caps
 * each take at five minutes, and passes the file path to ReviewAndSubmitActivity. The record
 * button toggles state: a first press checks the RECORD_AUDIO permission and starts recording, and
 * a later press stops and opens submission once the file holds at least 10 KB. startRecording,
 * stopRecording and the countdown timer share mRecorder, mIsRecording and mOutputFilePath.
 * Recording must be stopped before submission is launched so that the file is finished. Pausing
 * the fragment or reaching 300 seconds also stops the recording and submits it.
 */
package com.zalmelix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team11.R;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;
import com.zalmelix.view.RecordTimerview;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class RecordChantFragment extends FragmentBase
		implements OnClickListener {
	
	/**
	 * Request code sent with the permission request and matched in onRequestPermissionsResult so
	 * that only this request's answer starts recording.
	 */
	private int RECORD_AUDIO_RC = 10;

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(R.string.menu_record);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The record button, timer text and progress circle found here are read again in onResume,
		// startTimer and onTick, so they must be bound before those run.
		View view = inflater.inflate(R.layout.fragment_record, null);

		record_button = view.findViewById(R.id.record_button);
		time_elapsed = view.findViewById(R.id.time_elapsed);
		time_elapsed.setVisibility(View.GONE);
		record_button_text = view.findViewById(R.id.record_button_text);
		record_circle = view.findViewById(R.id.record_circle);
		record_circle.setValue(0);
		record_button.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.record_button) {
			try {
				// While recording, a press below the 10 KB threshold is ignored and recording
				// continues.
				if(mIsRecording){
					if(isRecordedFileValid()){
						startSubmitActivityIfFileIsReady();
					}
				} else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
					requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
							RECORD_AUDIO_RC);
				} else {
					startRecording();
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A denied permission leaves the screen idle; nothing is retried.
		if (requestCode == RECORD_AUDIO_RC) {
			// an interrupted permission request delivers empty results
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				try {
					startRecording();
				} catch (IOException e) {
					Crashlytics.logException(e);
				}
			}
		}
	}

	/**
	 * Set true only after start() succeeds and false again in stopRecording; onClick, onPause and
	 * stopRecording all branch on it.
	 */
	private boolean mIsRecording;
	MediaRecorder mRecorder;
	/**
	 * Kept after stopRecording so the submit screen still gets the path of the finished file.
	 */
	String mOutputFilePath;
	private TextView record_button_text;
	private TextView time_elapsed;
	private RecordTimerview record_circle;
	private CountDownTimer countDownTimer;

	private ImageButton record_button;

	/**
	 * Does not check the file size itself: onPause and the timer's onFinish reach it without the
	 * 10 KB check that onClick applies.
	 */
	private void startSubmitActivityIfFileIsReady() {
		stopRecording();
		ReviewAndSubmitActivity.start(getActivity(), mOutputFilePath);
	}

	private boolean isRecordedFileValid() {
		boolean result = false;
		if (mOutputFilePath != null) {
			File file = new File(mOutputFilePath);
			if (file.exists()) {
				// Integer division rounds down, so 10239 bytes gives 9 KB and fails, while 10240
				// bytes gives exactly 10 and passes.
				long recordedSizeKb = file.length() / 1024;
				if (recordedSizeKb >= 10)
					result = true;
			}
		}
		return result;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (mIsRecording){
			startSubmitActivityIfFileIsReady();
		}

	}

	/**
	 * stop() failures are only logged, but a reset() failure also shows a toast. The recorder is
	 * released whenever it exists, even if recording never started.
	 */
	private void stopRecording() {
		stopTimer();
		if (mIsRecording) {
			try {
				mRecorder.stop();
			} catch (Exception e) {
				Timber.i(e.toString());
			}
			try {
				mRecorder.reset();
			} catch (Exception e) {
				Toast.makeText(getActivity(),
						"Problem recording : " + e.getMessage(), Toast.LENGTH_SHORT).show();
				Timber.i(e.toString());
			}
			if (!isRecordedFileValid()) {
				Toast.makeText(getActivity(),
						"Problem recording (recorded file too short).", Toast.LENGTH_SHORT).show();
			}
			mIsRecording = false;
		}
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		record_button_text.setText(getString(R.string.record_press_to_record));
		time_elapsed.setText("0:00");
		record_circle.setValue(0);
		// The autostart argument is never cleared, so every resume with it set starts a fresh
		// recording, replacing any earlier recorder.
		autostartIfSet();
	}

	private void autostartIfSet() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			boolean autostart = arguments.getBoolean("autostart", false);
			if (autostart) {
				try {
					startRecording();
				} catch (IOException e) {
					Crashlytics.logException(e);
				}
			}
		}
	}

	private void startRecording() throws IOException {
		ZalmeLixApp.getAnalytics().trackEvent(null, "Start recording", null);
		// Releases a recorder left from an earlier attempt, such as one abandoned by the
		// unsupported-device return below.
		if (mRecorder != null) {
			stopRecording();
		}

		String newFileName = "recording"
				+ System.currentTimeMillis() + ".mp4";
		File externalFilesDir = getActivity().getExternalFilesDir(null);
		if (externalFilesDir == null) {
			throw new IOException("externalFilesDir not accessable");
		}

		mOutputFilePath = externalFilesDir.getAbsolutePath() + File.separator
				+ newFileName;
		mRecorder = new MediaRecorder();
		// API 11 and above record AAC in MPEG-4 at 96 kbit/s from the camcorder source; older
		// devices use AMR-NB in 3GPP at 12.2 kbit/s. Source, then format, then encoder is the
		// order MediaRecorder requires.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			mRecorder.setAudioEncodingBitRate(96000);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		} else {
			mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			mRecorder.setAudioEncodingBitRate(12200);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		}
		mRecorder.setOutputFile(mOutputFilePath);
		// Stereo

		mRecorder.setAudioChannels(2);
		// Stereo is tried first; a sample rate of -1 means none of the probed rates is usable with
		// that channel layout.
		int sampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_STEREO);
		if (sampleRate != -1){
			mRecorder.setAudioSamplingRate(sampleRate);
		} else {
			// Fall back on mono
			Timber.e("stereo failed, trying mono recording");
			mRecorder.setAudioChannels(1);
			sampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_MONO);
			if (sampleRate == -1) {
				Toast.makeText(getActivity(),
						"Recording not supported on this device.",
						Toast.LENGTH_SHORT).show();
				// Returning here leaves mRecorder allocated and mIsRecording false. The next
				// start releases it.
				return;
			} else {
				mRecorder.setAudioSamplingRate(sampleRate);
			}
		}
		// 300000 ms equals the timer's 300 seconds, so the recorder limit and the on-screen
		// countdown stop together.
		mRecorder.setMaxDuration(300000);
		boolean success = true;
		// Prepare
		try {
			mRecorder.prepare();
		} catch (Exception e) {
			Toast.makeText(getActivity(), getString(R.string.recording_failed),
					Toast.LENGTH_SHORT).show();
			Timber.e(
					"prepare() failed: " + e.toString());
			Crashlytics.logException(e);
			success = false;
		}
		if (success) {
			try {
				mRecorder.start();
			} catch (Exception e) {
				Toast.makeText(getActivity(),
						getString(R.string.recording_failed), Toast.LENGTH_SHORT)
						.show();
				Timber.e("start() failed: " + e.toString());
				Crashlytics.logException(e);
				success = false;
			}
			if (success) {
				startTimer();
				mIsRecording = true;
			}
		}
	}

	/**
	 * Tries 48000, 44100 and then 22050 Hz, returning the first rate for which AudioRecord reports
	 * a positive minimum buffer for 16-bit PCM, or -1 if none does.
	 */
	private int getHighestValidSampleRate(int audioFormatChannelIn) {
		int sampleRate = -1;
		int[] sampleRates = new int[] { 48000, 44100, 22050 };
		for (int i : sampleRates) {
			int buffSize = AudioRecord.getMinBufferSize(i,
					audioFormatChannelIn,
					AudioFormat.ENCODING_PCM_16BIT);

			if (buffSize != AudioRecord.ERROR_BAD_VALUE
					&& buffSize > 0) {
				sampleRate = i;
				break;
			}
		}
		return sampleRate;
	}

	private void startTimer() {
		// Setup keep alive screen
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// onTick writes elapsed seconds, so at elapsed = 75 the label reads 01:15 and the circle
		// is set to 76 out of a maximum of 300.
		final int maximumChantLength = 300;
		countDownTimer = new CountDownTimer(maximumChantLength*1000, 1000) {
			int elapsed = 0;

			public void onTick(long millisUntilFinished) {
				int seconds = elapsed % 60;
				int minutes = elapsed / 60;
				time_elapsed.setText(String.format("%02d:%02d", minutes, seconds));
				record_circle.setValue(elapsed + 1);
				elapsed++;
			}

			public void onFinish() {
				Timber.w("Recording would exceed %d seconds, aborting", maximumChantLength);
				startSubmitActivityIfFileIsReady();
			}
		};
		countDownTimer.start();

		record_circle.setMaxValue(maximumChantLength);
		record_circle.setValue(0);
		record_button_text.setText(getString(R.string.record_press_to_stop));
		time_elapsed.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs on every stop, even when no timer was started, so clearing the keep-screen-on flag must
	 * not depend on the timer.
	 */
	private void stopTimer() {
		// free the need to keep screen on
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
