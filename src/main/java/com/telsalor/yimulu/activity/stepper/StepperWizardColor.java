package com.telsalor.yimulu.activity.stepper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Manual screen; its theme's action bar shows the title given in the manifest.
 */
public class StepperWizardColor extends AppCompatActivity {
}
