/*
 * Feedback screen. A text watcher keeps a character counter for the contact input, and the submit
 * button checks both inputs before thanking the user and closing. The click handler neither sends
 * nor stores the text; a successful submit ends with a toast and finish(). The layout, binding
 * variable and view model come from the MvvmActivity hooks.
 */
package com.dordevan.daquan.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import common.CommonUtils;

import com.dordevan.daquan.databinding.ActivitySuggestionBinding;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.base.MvvmActivity;

/**
 * 意见建议
 */
public class SuggestionActivity extends MvvmActivity<ActivitySuggestionBinding, SuggestionViewModel> {

    public static final int initialCount = 0;

    @Override
    public int getBindingVariable() {
        return BR.suggestionViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public SuggestionViewModel initViewModel() {
        return createViewModel(SuggestionViewModel.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count uses trimmed text, so surrounding spaces are not counted: "  ab "
                // shows "2/500", and blank text shows "0/500". The 500 is only displayed; this
                // watcher does not limit the input.
                String editStr = binding.contactInput.getText().toString().trim();
                if (TextUtils.isEmpty(editStr))
                    binding.countText.setText("0/500");
                else
                    binding.countText.setText(editStr.length() + "/500");
            }
        });

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // contactInput is trimmed, so spaces alone count as empty; contentInput is not
                // trimmed, so content made only of spaces passes its check.
                String editStr = binding.contactInput.getText().toString().trim();
                String contentStr = binding.contentInput.getText().toString();
                // The checks run in order. An empty contactInput shows the first toast, and
                // contentInput is checked only once contactInput has text.
                if (TextUtils.isEmpty(editStr)) {
                    CommonUtils.showToast(SuggestionActivity.this, "请输入意见建议内容");
                }else if(TextUtils.isEmpty(contentStr))
                    CommonUtils.showToast(SuggestionActivity.this, "请输入您的联系方式");
                else {
                    CommonUtils.showToast(SuggestionActivity.this, "非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~");
                    finish();
                }
            }
        });
    }
}
