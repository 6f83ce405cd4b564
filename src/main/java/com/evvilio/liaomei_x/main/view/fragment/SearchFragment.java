package com.evvilio.liaomei_x.main.view.fragment;

import android.support.v4.app.Fragment;

/**
 * Search tab of the main screen. The search radio button shows HomeFragment and search itself
 * opens SearchActivity, so nothing creates this page.
 */
public class SearchFragment extends Fragment {
}
