/*
 * A dialog with a SeekBar from 0 to 200 for choosing a size shown in sp. Every progress change
 * reports the value to the hosting activity at once through CallBackListener. OK copies the
 * current value into lastValue. Whenever the dialog is dismissed, by OK, Cancel or otherwise, the
 * activity receives lastValue, so Cancel brings back the last confirmed size. setSelValue must run
 * before the dialog is shown.
 */
package com.evvilio.liaomei_x.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvilio.liaomei_x.R;

/**
 * SeekBar滑块
 */
public class SeekBarDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * selValue is the live value on the bar; lastValue is the one confirmed by OK or set by
     * setSelValue.
     */
    private Float selValue;
    private TextView gain_value;
    private Float lastValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates gets its values back from the saved state.
        if (savedInstanceState != null) {
            // Both values are restored, so a drag that was never confirmed survives recreation.
            // getFloat gives 0 for a missing key.
            selValue = savedInstanceState.getFloat("selValue");
            lastValue = savedInstanceState.getFloat("lastValue");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFloat unboxes both fields, so they must be set before state is saved.
        outState.putFloat("selValue", selValue);
        outState.putFloat("lastValue", lastValue);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_seekbar, null);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        gain_value = view.findViewById(R.id.gain_value);
        // The label shows the float while the bar takes its truncated int value: 14.7 puts the bar
        // at 14 and the label reads "14.7 sp".
        seekBar.setMax(200);
        seekBar.setProgress(selValue.intValue());
        gain_value.setText(selValue + " sp");
        // The listener is attached after the initial setProgress, so showing the dialog sends no
        // callback.
        seekBar.setOnSeekBarChangeListener(this);
        builder.setView(view);
        builder.setTitle(R.string.gaintips);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        lastValue = selValue;
                    }
                });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    /**
     * Sets both the live and the confirmed value.
     */
    public void setSelValue(float selValue) {
        this.selValue = selValue;
        this.lastValue = selValue;
    }

    /**
     * An activity that needs a callback needs to implement this interface.
     * 传递值
     */
    public interface CallBackListener {
        void onSelectorComplete(float value);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When the screen is recreated, the old dialog is dismissed after this fragment has left
        // its activity; the recreated dialog reports instead.
        if (getActivity() != null) {
            ((CallBackListener) getActivity()).onSelectorComplete(lastValue);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the live value; the activity is told on each change, before any
        // confirmation.
        selValue = (float) progress;
        seekBar.setProgress(progress);
        gain_value.setText(progress + " sp");
        ((CallBackListener) getActivity()).onSelectorComplete(selValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
