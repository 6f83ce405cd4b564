/*
 * Wraps one search string as a suggestion for the floating search view, with a flag marking
 * whether it came from history. It is Parcelable: writeToParcel writes the body and then the flag,
 * and the Parcel constructor reads them back in that same order.
 */
package com.evvilio.liaomei_x.main.model.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchHistorySuggestion implements SearchSuggestion {

    private String mContent;

    private boolean mIsHistory = false;

    /**
     * suggestion must not be null. The body is lower-cased (for example "Hello" becomes "hello"),
     * and the history flag starts false.
     */
    public SearchHistorySuggestion(String suggestion) {
        this.mContent = suggestion.toLowerCase();
    }

    public SearchHistorySuggestion(Parcel source) {
        this.mContent = source.readString();
        // The flag travels as an int, 1 for true and 0 for false, and must be read after the
        // string to match writeToParcel.
        this.mIsHistory = source.readInt() != 0;
    }

    @Override
    public String getBody() {
        return mContent;
    }

    public boolean getIsHistory() {
        return mIsHistory;
    }

    public void setIsHistory(boolean isHistory) {
        this.mIsHistory = isHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mContent);
        dest.writeInt(mIsHistory ? 1 : 0);
    }

    public static final Parcelable.Creator<SearchHistorySuggestion> CREATOR = new Parcelable.Creator<SearchHistorySuggestion>() {
        @Override
        public SearchHistorySuggestion createFromParcel(Parcel in) {
            return new SearchHistorySuggestion(in);
        }

        @Override
        public SearchHistorySuggestion[] newArray(int size) {
            return new SearchHistorySuggestion[size];
        }
    };

}
