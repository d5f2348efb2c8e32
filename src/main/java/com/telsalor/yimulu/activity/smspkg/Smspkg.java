package com.telsalor.yimulu.activity.smspkg;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SMS packages screen; its theme's action bar shows the title given in the manifest.
 */
public class Smspkg extends AppCompatActivity {
}
