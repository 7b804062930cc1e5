package com.renledex.introduction.application;

import android.support.v7.app.AppCompatActivity;

/**
 * 所有界面的基类
 */
public class AnalyticsActivity extends AppCompatActivity {
}
