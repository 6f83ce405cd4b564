/*
 * A dialog that lets the user pick a background from the integer array R.array.bgs, shown in a
 * four-column grid. setSelValue must run before the dialog is built, or the value must come back
 * from saved state, because building the list compares every entry with lastValue. A tap moves the
 * single flag and updates selValue and selPostion. OK stores the choice in lastValue and passes it
 * to the hosting activity, which must implement BgCallBackListener. Cancel leaves lastValue as it
 * was.
 */
package com.evvilio.liaomei_x.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvilio.liaomei_x.R;

import java.util.ArrayList;
import java.util.List;

//背景选择器
public class BgPickerDialogFragment extends DialogFragment {

    /**
     * selValue follows the latest tap; lastValue holds the last confirmed choice and is the one
     * saved across recreation.
     */
    private Integer selValue;
    private Integer lastValue;

    /**
     * Position in bgs of the current choice. It stays 0 when lastValue matches no entry, so
     * pressing OK then reports the first entry.
     */
    private int selPostion;

    /**
     * Sets both the pending and the confirmed value. A null lastValue would throw in
     * onCreateDialog.
     */
    public void setSelValue(Integer selValue) {
        this.selValue = selValue;
        this.lastValue = selValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates gets its value back from the saved state.
        if (savedInstanceState != null) {
            // Only lastValue is saved, so after recreation both fields start from the confirmed
            // value, and a tap that was never confirmed is lost.
            setSelValue((Integer) savedInstanceState.getSerializable("lastValue"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("lastValue", lastValue);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_colorpicker, null);
        RecyclerView mRec = dialogView.findViewById(R.id.rec);
        mRec.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final List<BgPicker> list = new ArrayList<>();
        final int[] bgs = getResources().getIntArray(R.array.bgs);
        for (int i = 0; i < bgs.length; i++) {
            // equals compares the Integer with the boxed array entry. For example, lastValue 3
            // with bgs {1, 2, 3} flags position 2 and sets selPostion to 2.
            boolean isSel = lastValue.equals(bgs[i]);
            if (isSel) {
                selPostion = i;
            }
            list.add(new BgPicker(bgs[i], isSel));

        }
        BgPickerAdapter adapter = new BgPickerAdapter(getActivity(), list);
        mRec.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one check icon
                // visible.
                selPostion = position;
                selValue = bgs[position];
                for (BgPicker m : list) {
                    m.setFlag(false);
                }
                list.get(position).setFlag(true);
                adapter.notifyDataSetChanged();
            }
        });

        builder.setView(dialogView);
        builder.setTitle(R.string.backgroundtips);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The activity receives bgs[selPostion]. The cast throws
                        // ClassCastException if the host activity does not implement
                        // BgCallBackListener.
                        lastValue = selValue;
                        ((BgCallBackListener) getActivity()).onBgSelector(bgs[selPostion]);
                    }
                });
        // With a null listener, Cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    public interface BgCallBackListener {
        void onBgSelector(Integer value);
    }
}
