package com.evvilio.liaomei_x.main.view.adapter;

import android.app.Activity;

import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;

import java.util.List;

/**
 * Contents found by a search; shown and opened as in a title's list.
 */
public class SearchContentAdapter extends ContentList2Adapter {

    public SearchContentAdapter(Activity context, List<Liaomeicontent> data) {
        super(context, data);
    }
}
