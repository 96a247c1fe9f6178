/*
 * Displays the path of a recording. start() puts the path in the intent's path extra, and onCreate
 * formats it into review_recording and shows it as a bare TextView.
 */
package com.zalmelix.ui.submit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalmelix.team11.R;

public class ReviewAndSubmitActivity extends Activity {

    private static final String EXTRA_PATH = "path";

    /**
     * Keeps the extra's key in one place with the code that reads it.
     */
    public static void start(Activity activity, String path) {
        activity.startActivity(new Intent(activity, ReviewAndSubmitActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(R.string.review_recording, getIntent().getStringExtra(EXTRA_PATH)));
        setContentView(text);
    }
}
