package com.bytedance.ies.ugc.appcontext.activity;

/**
 * Marks the app's main screen, so that those who watch the activities can tell it from the others
 * (whether the app is up behind a screen opened from outside).
 */
public interface IMainActivity {
}
