/*
 * Empty AppCompatActivity base; the Registered lint check is suppressed for it.
 */
package app.ui.base;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
}
