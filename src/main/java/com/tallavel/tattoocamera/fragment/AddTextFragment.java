/*
 * Text-entry panel of the photo editor, shown at page 2 of the activity's bottom gallery. Typed
 * text is trimmed and pushed into a TextStickerView that lives in the activity layout, and the
 * chosen colour tints both that sticker and the selector swatch. onShow switches the activity into
 * text mode and advances the banner, and backToMain undoes both and returns the gallery to the
 * main menu. applyTextImage asks the presenter to render the sticker, and SaveSuccess then clears
 * the sticker, replaces the main bitmap and leaves the panel. initData and initEvent dereference
 * fields set in inint, so inint must run first.
 */
package com.tallavel.tattoocamera.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BaseFragment;
import com.tallavel.tattoocamera.databinding.FragmentAddTextBinding;
import com.tallavel.tattoocamera.mvp.persenter.AddTextPresenter;
import com.tallavel.tattoocamera.mvp.view.AddTextView;
import com.tallavel.tattoocamera.mvp.view.ColorPicker;
import com.tallavel.tattoocamera.view.TextStickerView;

public class AddTextFragment extends BaseFragment<AddTextView,AddTextPresenter,FragmentAddTextBinding> implements TextWatcher,AddTextView{

    public static final String TAG = AddTextFragment.class.getName();

    public static final int INDEX = 2;

    private int mTextColor = Color.WHITE;

    private EditText mInputText;
    private ImageView mTextColorSelector;

    private TextStickerView mTextStickerView;

    private CheckBox mAutoNewLineCheck;

    private ColorPicker mColorPicker;

    private InputMethodManager imm;

    private View backToMenu;

    public static AddTextFragment newInstance() {
        return new AddTextFragment();
    }

    @Override
    protected AddTextPresenter createPresenter() {
        return new AddTextPresenter();
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_add_text;
    }

    @Override
    protected void inint() {
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        backToMenu = bindingView.backToMain;
        mInputText = bindingView.textInput;
        mTextColorSelector = bindingView.textColor;
        // The sticker panel belongs to the activity's layout, not this fragment's binding, so it
        // is looked up through getActivity(); if that layout lacks the id this is null and
        // initData would throw.
        mTextStickerView = getActivity().findViewById(R.id.text_sticker_panel);
        // The picker starts at RGB 255,255,255, which matches the Color.WHITE default of
        // mTextColor.
        mColorPicker = new ColorPicker(getActivity(), 255, 255, 255);

    }

    @Override
    protected void initData() {
        mInputText.addTextChangedListener(this);
        mTextStickerView.setEditText(mInputText);
    }

    @Override
    protected void initEvent() {
        mTextColorSelector.setOnClickListener(getPresenter().ChoseColor(mColorPicker));
        backToMenu.setOnClickListener(getPresenter().BackMeunOnClick());
    }

    @Override
    public void onShow() {
        if (activity!=null){
            // The banner showNext here is paired with showPrevious in backToMain, so calling
            // onShow twice without leaving would leave the banner two pages ahead.
            activity.mode = Contans.MODE_TEXT;
            activity.mainImage.setImageBitmap(activity.getMainBit());
            activity.bannerFlipper.showNext();
            mTextStickerView.setVisibility(View.VISIBLE);
            // Clearing focus makes the field start unfocused each time the panel is shown.
            mInputText.clearFocus();
            Log.e("aa--->",""+activity);
        }
    }

    @Override
    public void backToMain() {
        // The keyboard is hidden first because hideInput needs the currently focused view's window
        // token.
        hideInput();
        activity.mode = Contans.MODE_NONE;
        activity.bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
        activity.mainImage.setVisibility(View.VISIBLE);

        activity.bannerFlipper.showPrevious();
        mTextStickerView.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming means "  hi " becomes "hi", and whitespace-only input reaches the sticker as an
        // empty string.
        String text = editable.toString().trim();
        mTextStickerView.setText(text);
    }

    @Override
    public void changeTextColor(int newColor) {
        // The colour is stored and then applied to both the swatch and the sticker text, so the
        // two always match.
        mTextColor = newColor;
        mTextColorSelector.setBackgroundColor(mTextColor);
        mTextStickerView.setTextColor(mTextColor);
    }

    @Override
    public void BackToMeun() {
        backToMain();
    }

    @Override
    public void SaveSuccess(Bitmap bitmap) {
        mTextStickerView.clearTextContent();
        mTextStickerView.resetView();
        activity.changeMainBitmap(bitmap, true);
        backToMain();
    }


    public void hideInput(){
        // A detached fragment or no focused view means there is no window token to use, so this
        // returns early rather than throwing.
        if (getActivity()==null || getActivity().getCurrentFocus() == null) return;
        if (isInputMethodShow()) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isInputMethodShow() {
        // InputMethodManager.isActive() reports whether any view is active in the input method,
        // not strictly whether the keyboard is on screen.
        return imm.isActive();
    }

    public void applyTextImage() {
        getPresenter().SavaPic(activity,null,mTextStickerView);
    }

}
