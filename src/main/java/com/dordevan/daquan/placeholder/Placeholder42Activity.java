/*
 * Activity that only sets activity_placeholder42 as its content view on creation, with no other
 * logic.
 */
package com.dordevan.daquan.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.dordevan.daquan.R;

public class Placeholder42Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_placeholder42);
    }
}
