/*
 * Holds the views of fragment_add_text: the back control, the text colour image and the EditText
 * for the typed text, each found once by id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/fragment_add_text: its root and the views the code uses.
 */
public class FragmentAddTextBinding extends ViewDataBinding {
    public final TextView backToMain;
    public final ImageView textColor;
    public final EditText textInput;

    private FragmentAddTextBinding(View root) {
        super(root);
        backToMain = root.findViewById(R.id.back_to_main);
        textColor = root.findViewById(R.id.text_color);
        textInput = root.findViewById(R.id.text_input);
    }

    /**
     * bindingComponent is not used; every call builds a fresh binding.
     */
    public static FragmentAddTextBinding bind(View root, DataBindingComponent bindingComponent) {
        return new FragmentAddTextBinding(root);
    }
}
