/*
 * A dialog for picking a font color from the string array R.array.colors, shown in a four-column
 * grid. setSelValue must run before the dialog is built, or the value must come back from saved
 * state, because each entry is compared with lastValue. A tap moves the single flag and records
 * the color and its position. OK confirms the choice into lastValue and passes
 * list.get(selPostion).getColor() to the hosting activity, which must implement
 * FontCallBackListener. Cancel keeps the earlier confirmed color.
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

//前景色选择器
public class ColorPickerDialogFragment extends DialogFragment {

    /**
     * selValue follows the latest tap; lastValue holds the confirmed color and is the only value
     * saved across recreation.
     */
    private String selValue;
    private String lastValue;

    /**
     * Stays 0 when lastValue matches no entry. The match is an exact string compare, so "#FF0000"
     * does not match "#ff0000", and OK would then report the first color.
     */
    private int selPostion;

    /**
     * Sets both the pending and the confirmed color before the dialog is built.
     */
    public void setSelValue(String selValue) {
        this.selValue = selValue;
        this.lastValue = selValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates gets its value back from the saved state.
        if (savedInstanceState != null) {
            // Restoring through setSelValue resets both fields to the confirmed color, so a tap
            // that was never confirmed is lost.
            setSelValue(savedInstanceState.getString("lastValue"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lastValue", lastValue);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_colorpicker, null);
        RecyclerView mRec = dialogView.findViewById(R.id.rec);
        mRec.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final List<ColorPicker> list = new ArrayList<>();
        String[] colors = getResources().getStringArray(R.array.colors);
        for (int i = 0; i < colors.length; i++) {
            boolean isSel = false;
            // lastValue must be non-null here, or equals throws.
            if (lastValue.equals(colors[i])) {
                selPostion = i;
                isSel = true;
            }
            list.add(new ColorPicker(colors[i], isSel));

        }
        ColorPickerAdapter adapter = new ColorPickerAdapter(getActivity(), list);
        mRec.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selPostion = position;
                // The color is read from the list item, which holds the same string as
                // colors[position].
                selValue = list.get(position).getColor();
                for (ColorPicker m : list) {
                    m.setFlag(false);
                }
                list.get(position).setFlag(true);
                adapter.notifyDataSetChanged();
            }
        });

        builder.setView(dialogView);
        builder.setTitle(R.string.fontcolortips);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Updating lastValue first means a later recreation restores the color
                        // that was just confirmed.
                        lastValue = selValue;
                        ((FontCallBackListener) getActivity()).onFontSelector(list.get(selPostion).getColor());
                    }
                });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    public interface FontCallBackListener {
        void onFontSelector(String value);
    }
}
