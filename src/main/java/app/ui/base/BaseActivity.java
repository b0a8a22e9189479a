package app.ui.base;

import android.annotation.SuppressLint;

import j.b.c.h;

/**
 * The lint suppression covers this class having no manifest entry.
 */
@SuppressLint("Registered")
public class BaseActivity extends h {
}
