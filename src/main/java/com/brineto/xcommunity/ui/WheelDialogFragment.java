/*
 * Bottom dialog that shows a non-looping wheel of strings with cancel and confirm buttons. A
 * caller builds a PickerConfig, either directly or through Builder, and passes it to newInstance,
 * which stores it both in a field and in the arguments. onCreate restores the config from the
 * arguments when the field is empty, and onCreateDialog builds the content from it. Confirm passes
 * the wheel's selected index to the listener, if one is set, and then dismisses; cancel only
 * dismisses. onResume sizes the window to full width and picker_height and pins it to the bottom
 * of the screen.
 */
package com.brineto.xcommunity.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brineto.xcommunity0001.R;
import com.weigan.loopview.LoopView;

import java.util.List;

public class WheelDialogFragment  extends DialogFragment {
    private PickerConfig config;
    /**
     * Kept only in this field and never in the arguments, so a fragment rebuilt from its arguments
     * has no listener until one is set again.
     */
    private OnItemSelectedListener listener;
    private LoopView loopView;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The config is held in a field and in the arguments, which the system hands back when it
     * re-creates the fragment. It must be non-null before the dialog is created, because
     * createContentView reads it.
     */
    public static WheelDialogFragment newInstance(PickerConfig config) {
        WheelDialogFragment fragment = new WheelDialogFragment();
        fragment.setConfig(config);
        return fragment;
    }

    private void setConfig(PickerConfig config){
        this.config = config;
        Bundle arguments = new Bundle();
        arguments.putSerializable("config", config);
        setArguments(arguments);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is empty when the fragment was made without setConfig, such as when the system
        // re-creates it, and the arguments then supply the config.
        if (config == null) {
            config = (PickerConfig) getArguments().getSerializable("config");
        }
        // Keeps the soft keyboard hidden in the host activity's window while the picker is in use.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());

        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The dialog's window exists by this point, so its size and gravity are applied here
        // instead of when it is created.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    private View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wheel_view, null);

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The wheel's selected item is an index into config.items, and it is passed on
                    // as the position.
                    listener.onItemSelected(loopView.getSelectedItem());
                }
                dismiss();
            }
        });
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.toolbar);
        title.setText(config.titleText);
        cancel.setText(config.cancelText);
        sure.setText(config.sureText);

        loopView = (LoopView) view.findViewById(R.id.loopview);
        // With looping off, the wheel stops at the first and last items instead of wrapping
        // around.
        loopView.setNotLoop();
        loopView.setItems(config.items);


        return view;
    }

    public interface OnItemSelectedListener {
        /**
         * position is the index of the chosen entry in config.items.
         */
        void onItemSelected(int position);
    }

    public static class Builder{
        /**
         * Each Builder owns a single config, and build hands over that same object, so setter
         * calls made after build still change it.
         */
        private PickerConfig config = new PickerConfig();
        public Builder setItems(List<String> items){
            config.items = items;
            return this;
        }
        public Builder setTitle(String title){
            config.titleText = title;
            return this;
        }
        public WheelDialogFragment build(){
            return WheelDialogFragment.newInstance(config);
        }
    }



}
