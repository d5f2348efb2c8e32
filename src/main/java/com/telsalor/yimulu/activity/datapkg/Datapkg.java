package com.telsalor.yimulu.activity.datapkg;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Data packages screen; its theme's action bar shows the title given in the manifest.
 */
public class Datapkg extends AppCompatActivity {
}
