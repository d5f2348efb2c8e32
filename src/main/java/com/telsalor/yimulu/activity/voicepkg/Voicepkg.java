package com.telsalor.yimulu.activity.voicepkg;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Voice packages screen; its theme's action bar shows the title given in the manifest.
 */
public class Voicepkg extends AppCompatActivity {
}
