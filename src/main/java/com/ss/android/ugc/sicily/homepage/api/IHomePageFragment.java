package com.ss.android.ugc.sicily.homepage.api;

/**
 * Marks the fragment shown on the home page's "main" tab, the one whose feed a sub tab id selects.
 */
public interface IHomePageFragment {
}
